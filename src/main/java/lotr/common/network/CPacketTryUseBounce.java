/*
 * Lets the sending player spring off nearby things. The server looks for a living entity, arrow or
 * falling block in a box around the player, and if skill 123 is learned and one is there, sets a
 * mostly upward velocity and sends it to that player's client.
 */
package lotr.common.network;

import java.util.function.Supplier;

import lotr.common.skill.SkillsRegistry;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.FallingBlockEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.network.play.server.SEntityVelocityPacket;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.network.NetworkEvent;

public class CPacketTryUseBounce {
   public static CPacketTryUseBounce decode(PacketBuffer buf) {
      return new CPacketTryUseBounce();
   }

   public static void encode(CPacketTryUseBounce packet, PacketBuffer buf) {
   }

   /**
    * With skill 123 (agility), the player springs off a creature, arrow or falling block within
    * 1.5 blocks.
    */
   public static void handle(CPacketTryUseBounce packet, Supplier context) {
      NetworkEvent.Context ctx = (NetworkEvent.Context) context.get();
      ServerPlayerEntity player = ctx.getSender();
      ctx.setPacketHandled(true);
      ctx.enqueueWork(() -> {
      // The hitbox grown by 1.5 each way is used whole, with no distance trim, so its corners
      // count.
      if (SkillsRegistry.hasSkill(player, 123) && player.field_70170_p.func_72839_b(player, player.func_174813_aQ().func_186662_g(1.5D)).stream().anyMatch(e -> isBounceTarget(player, e))) {
         bounce(player, 0.8F);
      }
      });
   }

   private static void bounce(ServerPlayerEntity player, float power) {
      // Vertical speed is the power, 0.8 here; the horizontal part is a small 0.25 push along the
      // facing, with yaw turned to radians by π/180.
      player.func_213293_j((double)(-MathHelper.func_76126_a(player.field_70177_z * 3.1415927F / 180.0F) * 0.25F), (double)power, (double)(MathHelper.func_76134_b(player.field_70177_z * 3.1415927F / 180.0F) * 0.25F));
      player.field_71135_a.func_147359_a(new SEntityVelocityPacket(player));
   }

   private static boolean isBounceTarget(ServerPlayerEntity player, Entity e) {
      // && binds before ||, so the e != player test applies only to living entities; any arrow or
      // falling block qualifies.
      return e != player && e instanceof LivingEntity || e instanceof AbstractArrowEntity || e instanceof FallingBlockEntity;
   }
}
