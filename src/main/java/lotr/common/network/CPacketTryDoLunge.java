/*
 * Starts a longsword lunge for the sending player: once skill 40, the held weapon and an idle
 * LUNGE_TICKS counter are confirmed, the server resets the per-player record of struck creatures,
 * arms the counter and pushes the player forward.
 */
package lotr.common.network;

import com.mrcrayfish.obfuscate.common.data.SyncedPlayerData;

import java.util.ArrayList;
import java.util.function.Supplier;

import lotr.common.skill.SkillsRegistry;
import lotr.common.skill.WeaponPerk;
import lotr.common.skill.longsword.LungePerk;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.network.play.server.SEntityVelocityPacket;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.network.NetworkEvent;

public class CPacketTryDoLunge {
   public static CPacketTryDoLunge decode(PacketBuffer buf) {
      return new CPacketTryDoLunge();
   }

   public static void encode(CPacketTryDoLunge packet, PacketBuffer buf) {
   }

   /**
    * With skill 40 and a longsword, the player leaps forward; LungePerk strikes what the leap meets.
    */
   public static void handle(CPacketTryDoLunge packet, Supplier context) {
      NetworkEvent.Context ctx = (NetworkEvent.Context) context.get();
      ServerPlayerEntity player = ctx.getSender();
      ctx.setPacketHandled(true);
      ctx.enqueueWork(() -> {
      if (SkillsRegistry.hasSkill(player, 40) && WeaponPerk.Type.LONGSWORD.isApplicable(player) && SyncedPlayerData.instance().get(player, LungePerk.LUNGE_TICKS) <= 0) {
         // A new empty list replaces any list left from an earlier lunge, so each lunge starts
         // with no creatures recorded; the map is keyed by the player's UUID.
         LungePerk.ATTACKED_CREATURES_MAP.put(player.func_110124_au(), new ArrayList<>());
         SyncedPlayerData.instance().set(player, LungePerk.LUNGE_TICKS, 8);
         float yaw = player.field_70177_z * 0.017453292F;
         // Same push formula as the charge but at 1.2: at yaw 0 the velocity is (0, 0.1, 1.2).
         player.func_213293_j(-MathHelper.func_76126_a(yaw) * 1.2F, 0.1D, MathHelper.func_76134_b(yaw) * 1.2F);
         player.field_71135_a.func_147359_a(new SEntityVelocityPacket(player));
      }
      });
   }
}
