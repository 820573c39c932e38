/*
 * Starts a battleaxe charge for the sending player: after checking skill 60, the held weapon and
 * the synced CHARGE_TICKS counter on the server thread, it arms the counter and pushes the player
 * along their facing.
 */
package lotr.common.network;

import com.mrcrayfish.obfuscate.common.data.SyncedPlayerData;

import java.util.function.Supplier;

import lotr.common.skill.SkillsRegistry;
import lotr.common.skill.WeaponPerk;
import lotr.common.skill.battleaxe.ChargeAttackPerk;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.network.play.server.SEntityVelocityPacket;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.network.NetworkEvent;

public class CPacketTryDoChargeAttack {
   public static CPacketTryDoChargeAttack decode(PacketBuffer buf) {
      return new CPacketTryDoChargeAttack();
   }

   public static void encode(CPacketTryDoChargeAttack packet, PacketBuffer buf) {
   }

   /**
    * With skill 60 and a battleaxe, the player charges forward; ChargeAttackPerk strikes as it ends.
    */
   public static void handle(CPacketTryDoChargeAttack packet, Supplier context) {
      NetworkEvent.Context ctx = (NetworkEvent.Context) context.get();
      ServerPlayerEntity player = ctx.getSender();
      ctx.setPacketHandled(true);
      ctx.enqueueWork(() -> {
      // A counter at zero or below means no charge is running; while it is positive every request
      // is ignored.
      if (SkillsRegistry.hasSkill(player, 60) && WeaponPerk.Type.BATTLEAXE.isApplicable(player) && SyncedPlayerData.instance().get(player, ChargeAttackPerk.CHARGE_TICKS) <= 0) {
         SyncedPlayerData.instance().set(player, ChargeAttackPerk.CHARGE_TICKS, 10);
         float yaw = player.field_70177_z * 0.017453292F;
         // At yaw 0 this gives x = 0 and z = 1.5; at yaw 90, x = -1.5 and z is about 0, so the
         // push follows the facing with a small 0.1 lift.
         player.func_213293_j(-MathHelper.func_76126_a(yaw) * 1.5F, 0.1D, MathHelper.func_76134_b(yaw) * 1.5F);
         player.field_71135_a.func_147359_a(new SEntityVelocityPacket(player));
      }
      });
   }
}
