/*
 * Arms a dual-blade double strike for the sending player by setting the synced DOUBLE_STRIKE
 * counter on the server thread, after checking skill 33, the held weapons and that no strike is
 * already running.
 */
package lotr.common.network;

import com.mrcrayfish.obfuscate.common.data.SyncedPlayerData;

import java.util.function.Supplier;

import lotr.common.skill.SkillsRegistry;
import lotr.common.skill.WeaponPerk;
import lotr.common.skill.dual.DoubleStrikePerk;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class CPacketTryDoDoubleAttack {
   public static CPacketTryDoDoubleAttack decode(PacketBuffer buf) {
      return new CPacketTryDoDoubleAttack();
   }

   public static void encode(CPacketTryDoDoubleAttack packet, PacketBuffer buf) {
   }

   /**
    * With skill 33 and a blade in each hand, both blades strike in turn (see DoubleStrikePerk).
    */
   public static void handle(CPacketTryDoDoubleAttack packet, Supplier context) {
      NetworkEvent.Context ctx = (NetworkEvent.Context) context.get();
      ServerPlayerEntity player = ctx.getSender();
      ctx.setPacketHandled(true);
      ctx.enqueueWork(() -> {
      // A positive counter means a strike is still running, so the request is dropped.
      if (SkillsRegistry.hasSkill(player, 33) && WeaponPerk.Type.DUALS.isApplicable(player) && SyncedPlayerData.instance().get(player, DoubleStrikePerk.DOUBLE_STRIKE) <= 0) {
         // Six is the armed value; until the counter is back at zero or below, further requests
         // fail the check above.
         SyncedPlayerData.instance().set(player, DoubleStrikePerk.DOUBLE_STRIKE, 6);
      }
      });
   }
}
