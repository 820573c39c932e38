/*
 * Spends a held medical kit on the server to heal allied living entities around the sender. Bonus
 * flags are worked out once from skill 20012, a medicine manual artifact and a full healer armour
 * set, then passed to healAlly for each ally found, which heals it, may give absorption and
 * broadcasts a usage animation.
 */
package lotr.common.network;

import java.util.function.Supplier;

import lotr.common.event.CombatEventHandler;
import lotr.common.fac.EntityFactionHelper;
import lotr.common.init.LOTRItems;
import lotr.common.init.LOTRMaterial;
import lotr.common.item.HotbarArtifactItem;
import lotr.common.item.MedicalKitItem;
import lotr.common.skill.SkillsRegistry;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

public class CPacketTryMassHeal {
   public static CPacketTryMassHeal decode(PacketBuffer buf) {
      return new CPacketTryMassHeal();
   }

   public static void encode(CPacketTryMassHeal packet, PacketBuffer buf) {
   }

   /**
    * With skill 153 and a medical kit in the main hand, the kit is used up to heal every ally
    * within 8 blocks.
    */
   public static void handle(CPacketTryMassHeal packet, Supplier context) {
      NetworkEvent.Context ctx = (NetworkEvent.Context) context.get();
      ServerPlayerEntity player = ctx.getSender();
      ctx.setPacketHandled(true);
      ctx.enqueueWork(() -> {
         if (!SkillsRegistry.hasSkill(player, 153) || !(player.func_184614_ca().func_77973_b() instanceof MedicalKitItem)) return;
         // Computed once before the loop, so every ally gets the same bonus flags.
         boolean fieldDoctor = SkillsRegistry.hasSkill(player, 20012);
         boolean medicalManual = HotbarArtifactItem.hasArtifact(player, LOTRItems.MEDICINE_MANUAL.get());
         boolean hasHealerSet = CombatEventHandler.getFullSetLotrMaterial(player) == LOTRMaterial.GALADHRIM_HEALER || CombatEventHandler.getFullSetLotrMaterial(player) == LOTRMaterial.HALF_TROLL_SHAMAN;
         // The box grown by 8 is a cube; the distance test trims it to a sphere, so an ally near a
         // box corner, about 13.9 blocks away, is left out.
         player.field_70170_p.func_175647_a(LivingEntity.class, player.func_174813_aQ().func_186662_g(8D), e -> isNotPlayer(player, e) && isAllyOf(player, e) && player.func_70032_d(e) <= 8F).forEach(e -> healAlly(6, fieldDoctor, medicalManual, hasHealerSet, player, e));
         // The stack shrinks after the loop, so the kit is used up even when no ally was in range.
         player.func_184614_ca().func_190918_g(1);
         unequipMainHand(player);
      });
   }

   private static void unequipMainHand(ServerPlayerEntity player) {
      player.func_213361_c(EquipmentSlotType.MAINHAND);
   }

   private static void healAlly(int healAmount, boolean fieldDoctor, boolean medicalManual, boolean hasHealerSet, ServerPlayerEntity player, LivingEntity e) {
      // Base heal is 6; with skill 20012 a target at 4 health or less gets 2 more, so an ally at 3
      // health receives 8.
      e.func_70691_i((float)(healAmount + (fieldDoctor && e.func_110143_aJ() <= 4.0F ? 2 : 0)));
      if (medicalManual && hasHealerSet) {
         // Math.max keeps a larger existing absorption instead of lowering it to 4.
         e.func_110149_m(Math.max(e.func_110139_bj(), 4.0F));
      }

      // The animation goes to clients within 32 blocks of the healed entity, in the healer's
      // dimension.
      LOTRPacketHandler.sendToNear(new SPacketSendMedkitUsageAnimation(e.func_226277_ct_(), e.func_226278_cu_(), e.func_226281_cx_(), false), new PacketDistributor.TargetPoint(e.func_226277_ct_(), e.func_226278_cu_(), e.func_226281_cx_(), 32.0D, player.field_70170_p.func_234923_W_()));
   }

   private static boolean isAllyOf(ServerPlayerEntity player, LivingEntity e) {
      return EntityFactionHelper.isAllies(player, e);
   }

   private static boolean isNotPlayer(ServerPlayerEntity player, LivingEntity e) {
      return e != player;
   }
}
