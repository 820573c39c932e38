/*
 * Sends a dash direction from client to server, where a player with skill 120 is pushed that way
 * relative to their facing. The next allowed tick is kept in the player's combat data and compared
 * with the player's tick age.
 */
package lotr.common.network;

import java.util.function.Supplier;

import lotr.common.data.CombatDataModule;
import lotr.common.data.LOTRLevelData;
import lotr.common.skill.SkillsRegistry;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.network.play.server.SEntityVelocityPacket;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.network.NetworkEvent;

public class CPacketTryUseDash {
   /**
    * Direction code; only its value modulo 4 matters.
    */
   private final int type;

   public CPacketTryUseDash(int t) {
      this.type = t;
   }

   public static CPacketTryUseDash decode(PacketBuffer buf) {
      return new CPacketTryUseDash(buf.readInt());
   }

   public static void encode(CPacketTryUseDash packet, PacketBuffer buf) {
      buf.writeInt(packet.type);
   }

   /**
    * With skill 120, the player dashes forward (type 0), back (1), left (2) or right (3), then
    * waits 3 seconds, or 1.5 with skill 122, before the next dash.
    */
   public static void handle(CPacketTryUseDash packet, Supplier context) {
      NetworkEvent.Context ctx = (NetworkEvent.Context) context.get();
      ServerPlayerEntity player = ctx.getSender();
      ctx.setPacketHandled(true);
      ctx.enqueueWork(() -> {
      CombatDataModule combatData = LOTRLevelData.serverInstance().getData(player).getCombatData();
      if (SkillsRegistry.hasSkill(player, 120) && player.field_70173_aa >= combatData.getNextDash()) {
         // floorMod maps any int to 0..3, so 5 becomes 1 (back) and -1 becomes 3 (right); the
         // table then adds that many degrees to the yaw before the radian conversion.
         float yaw = (player.field_70177_z + new float[] {0F, 180F, -90F, 90F}[Math.floorMod(packet.type, 4)]) * 0.017453292F;
         player.func_213293_j(-MathHelper.func_76126_a(yaw) * 1.5F, 0.1D, MathHelper.func_76134_b(yaw) * 1.5F);
         player.field_71135_a.func_147359_a(new SEntityVelocityPacket(player));
         // The check above needs the tick age to reach this value: 30 or 60 ticks ahead, which is
         // 1.5 or 3 seconds at 20 ticks per second.
         combatData.updateNextDash(player.field_70173_aa + (SkillsRegistry.hasSkill(player, 122) ? 30 : 60));
      }
      });
   }
}
