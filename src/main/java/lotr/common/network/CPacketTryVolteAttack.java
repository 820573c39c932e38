/*
 * Performs a sidestep strike for the sending player: the server finds a target in front, pushes
 * the player sideways and then attacks the target with the held item.
 */
package lotr.common.network;

import java.util.function.Supplier;

import lotr.common.skill.SkillsRegistry;
import lotr.common.util.LOTRUtil;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.network.play.server.SEntityVelocityPacket;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.network.NetworkEvent;

public class CPacketTryVolteAttack {
   public static CPacketTryVolteAttack decode(PacketBuffer buf) {
      return new CPacketTryVolteAttack();
   }

   public static void encode(CPacketTryVolteAttack packet, PacketBuffer buf) {
   }

   /**
    * With skill 20008 (trickster), the player sidesteps to the right and strikes the creature in
    * front.
    */
   public static void handle(CPacketTryVolteAttack packet, Supplier context) {
      NetworkEvent.Context ctx = (NetworkEvent.Context) context.get();
      ServerPlayerEntity player = ctx.getSender();
      ctx.setPacketHandled(true);
      ctx.enqueueWork(() -> {
      if (!SkillsRegistry.hasSkill(player, 20008)) return;
      // A 3.5-block ray trace is tried first; when it hits nothing, a 45-degree sector of the same
      // reach is searched.
      LivingEntity target = LOTRUtil.rayTraceEntity(player, 3.5F);
      if (target == null) target = LOTRUtil.getEntityFrom3dSector(LivingEntity.class, 3.5D, player, 45F);
      // Adding 90 degrees to the yaw turns the push a quarter turn from the facing; its speed is
      // 0.8.
      float yaw = (player.field_70177_z + 90F) * 0.017453292F;
      player.func_213293_j(-MathHelper.func_76126_a(yaw) * 0.8F, 0.1D, MathHelper.func_76134_b(yaw) * 0.8F);
      player.field_71135_a.func_147359_a(new SEntityVelocityPacket(player));
      // The sidestep happens even when no target was found; only the attack is skipped.
      if (target != null) player.func_71059_n(target);
      });
   }
}
