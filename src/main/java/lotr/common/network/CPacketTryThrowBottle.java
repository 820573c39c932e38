/*
 * Throws a held anesthetic gas or invigorating vapor bottle for the sending player. The server
 * checks skill 151 and the main-hand item, builds the matching projectile aimed along the look
 * vector, sets its upgraded flag from the pharmacist talisman artifact, spawns it, then takes one
 * item from the stack.
 */
package lotr.common.network;

import java.util.function.Supplier;

import lotr.common.entity.projectile.AnestheticBottleProjectileEntity;
import lotr.common.entity.projectile.VigorBottleProjectileEntity;
import lotr.common.init.LOTRItems;
import lotr.common.item.HotbarArtifactItem;
import lotr.common.skill.SkillsRegistry;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.fml.network.NetworkEvent;

public class CPacketTryThrowBottle {
   public static CPacketTryThrowBottle decode(PacketBuffer buf) {
      return new CPacketTryThrowBottle();
   }

   public static void encode(CPacketTryThrowBottle packet, PacketBuffer buf) {
   }

   /**
    * With skill 151 (pharmacology), one anesthetic gas or invigorating vapor held in the main hand
    * is thrown where the player looks; the pharmacist talisman upgrades the bottle.
    */
   public static void handle(CPacketTryThrowBottle packet, Supplier context) {
      NetworkEvent.Context ctx = (NetworkEvent.Context) context.get();
      ServerPlayerEntity player = ctx.getSender();
      ctx.setPacketHandled(true);
      ctx.enqueueWork(() -> {
      Item held = player.func_184614_ca().func_77973_b();
      // && binds tighter than ||, so this returns when the skill is missing or the item is neither
      // bottle.
      if (!SkillsRegistry.hasSkill(player, 151) || held != LOTRItems.ANESTHETIC_GAS.get() && held != LOTRItems.INVIGORATING_VAPOR.get()) return;
      // The unit look vector supplies the direction components passed to both projectile
      // constructors.
      Vector3d look = player.func_70040_Z();
      boolean upgraded = HotbarArtifactItem.hasArtifact(player, LOTRItems.PHARMACIST_TALISMAN.get());
      if (held == LOTRItems.ANESTHETIC_GAS.get()) {
         AnestheticBottleProjectileEntity bottle = new AnestheticBottleProjectileEntity(player, player.field_70170_p, (float) look.field_72450_a, (float) look.field_72448_b, (float) look.field_72449_c, 1.0F, 1.0F);
         bottle.setUpgraded(upgraded);
         player.field_70170_p.func_217376_c(bottle);
      } else {
         VigorBottleProjectileEntity bottle = new VigorBottleProjectileEntity(player, player.field_70170_p, (float) look.field_72450_a, (float) look.field_72448_b, (float) look.field_72449_c, 1.0F, 1.0F);
         bottle.setUpgraded(upgraded);
         player.field_70170_p.func_217376_c(bottle);
      }
      // Shrinking comes after the spawn, so one bottle is used per throw and a rejected request
      // consumes nothing.
      player.func_184614_ca().func_190918_g(1);
      });
   }
}
