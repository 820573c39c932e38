/*
 * Heals either an allied entity the player is aiming at or the player itself, with the outcome
 * shaped by the player's combat perks, a carried medicine manual artifact and a full armor set. On
 * the server, the use handler first picks the target, strips certain effects, sets a cooldown,
 * then either tries to stabilise an unconscious player or restores health and absorption. It ends
 * by sending an animation packet to nearby players, playing a sound and costing one durability
 * point.
 */
package lotr.common.item;

import java.util.ArrayList;
import java.util.List;

import lotr.common.data.CombatDataModule;
import lotr.common.data.LOTRLevelData;
import lotr.common.event.CombatEventHandler;
import lotr.common.fac.EntityFactionHelper;
import lotr.common.init.LOTREffects;
import lotr.common.init.LOTRItemGroups;
import lotr.common.init.LOTRItems;
import lotr.common.init.LOTRMaterial;
import lotr.common.network.LOTRPacketHandler;
import lotr.common.network.SPacketSendMedkitUsageAnimation;
import lotr.common.util.LOTRUtil;
import lotr.common.util.anatomy.UnconsciousManager;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.PacketDistributor;

import org.apache.commons.lang3.ArrayUtils;

public class MedicalKitItem extends Item {
	public MedicalKitItem() {
		super(new Item.Properties()
				.func_200916_a(LOTRItemGroups.MISC)
				.func_200918_c(4)
		);
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
		ItemStack itemstack = player.func_184586_b(hand);
		if (!world.func_201670_d()) {
			CombatDataModule combatData = LOTRLevelData.getSidedData(player).getCombatData();
			// The four perk flags test the player's combat perk ids for fixed numbers; only the
			// variable names hint at their meaning, and each flag feeds a different bonus below.
			boolean elvenMedicine = ArrayUtils.contains(combatData.getPerkIds(), 1100);
			boolean fieldDoctor = ArrayUtils.contains(combatData.getPerkIds(), 20012);
			boolean healing = ArrayUtils.contains(combatData.getPerkIds(), 150);
			boolean advancedHealing = ArrayUtils.contains(combatData.getPerkIds(), 152);
			boolean medicalManual = HotbarArtifactItem.hasArtifact(player, LOTRItems.MEDICINE_MANUAL.get());
			boolean hasHealerSet = CombatEventHandler.getFullSetLotrMaterial(player) == LOTRMaterial.GALADHRIM_HEALER
				|| CombatEventHandler.getFullSetLotrMaterial(player) == LOTRMaterial.HALF_TROLL_SHAMAN;

			// heal an allied entity in front of the player, otherwise the player
			LivingEntity healTarget = player;
			// A direct ray trace up to 5 blocks is tried first, and the wider sector search runs
			// only when it hits nothing; a hit that is not allied leaves the player as the target.
			LivingEntity potentialTarget = LOTRUtil.rayTraceEntity(player, 5F);
			if (potentialTarget == null)
				potentialTarget = LOTRUtil.getEntityFrom3dSector(LivingEntity.class, 5D, player, 20F);
			if (potentialTarget != null) {
				if (EntityFactionHelper.isAllies(player, potentialTarget))
					healTarget = potentialTarget;
			}

			if (healing) {
				// The active effects are copied first so the removals below do not change the
				// collection the stream is walking.
				List<EffectInstance> effects = new ArrayList<>(healTarget.func_70651_bq());
				effects.stream().map(EffectInstance::func_188419_a)
						.filter(effect -> effect.getEffect() == Effects.field_76421_d
										|| effect.getEffect() == LOTREffects.WEAKNESS
										|| effect.getEffect() == LOTREffects.BLEEDING
						).forEach(healTarget::func_195063_d);
			}
			if (medicalManual) {
				List<EffectInstance> effects = new ArrayList<>(healTarget.func_70651_bq());
				effects.stream().map(EffectInstance::func_188419_a)
						.filter(effect -> effect.getEffect() == Effects.field_76436_u
								|| effect.getEffect() == Effects.field_82731_v
								|| effect.getEffect() == Effects.field_76431_k
								|| effect.getEffect() == LOTREffects.UNHEAL
						).forEach(healTarget::func_195063_d);
			}

			// Cooldown in ticks is 250 only when an ally is healed with the healing perk,
			// otherwise 500, including every self-heal.
			player.func_184811_cZ().func_185145_a(this, (healTarget != player) ? (healing ? 250 : 500) : 500);

			// An unconscious player gets no health here. Advanced healing always stabilises and
			// sets the death timer to 60; without it there is a one-in-four chance from the item's
			// random, and a failure only sends both players a red bold message. The casts rely on
			// this running on the server.
			if (healTarget instanceof PlayerEntity && UnconsciousManager.isUnconscious((PlayerEntity) healTarget)) {
				if (advancedHealing) {
					UnconsciousManager.applyMedicalKit((ServerPlayerEntity) healTarget, true);
					UnconsciousManager.setDeathTimer((ServerPlayerEntity) healTarget, 60);
				} else if (field_77697_d.nextInt(4) == 0) {
					UnconsciousManager.applyMedicalKit((ServerPlayerEntity) healTarget, false);
				} else {
					//Notify the healer
					player.func_146105_b(new TranslationTextComponent("lotr.info.death_door_not_stable_healer")
							.func_240699_a_(TextFormatting.RED)
							.func_240699_a_(TextFormatting.BOLD), true);

					//Notify the unconscious
					((PlayerEntity) healTarget).func_146105_b(
							new TranslationTextComponent("lotr.info.death_door_not_stable")
									.func_240699_a_(TextFormatting.RED)
									.func_240699_a_(TextFormatting.BOLD), true);
				}
			} else {
				// Example: without the healing perk but with elven medicine and field doctor, an
				// ally at 3 health gets 6 + 6 = 12; with the healing perk the base is 6 whatever
				// elven medicine says.
				int healAmount = healing ? 6 : (4 + (elvenMedicine ? 2 : 0));
				if (fieldDoctor && (healTarget.func_110143_aJ() <= 4F) && healTarget != player) {
					healAmount += 6;
				}
				healTarget.func_70691_i(healAmount);
				// Absorption is raised to 4 for a self-heal or 6 for an ally, but never lowered
				// below what the target already has.
				if (hasHealerSet)
					healTarget.func_110149_m(Math.max(
							healTarget.func_110139_bj(),
							healTarget == player ? 4 : 6
					));
			}
			// animation
			LOTRPacketHandler.sendToNear(new SPacketSendMedkitUsageAnimation(healTarget.func_226277_ct_(), healTarget.func_226278_cu_(), healTarget.func_226281_cx_(), true),
					new PacketDistributor.TargetPoint(healTarget.func_226277_ct_(), healTarget.func_226278_cu_(), healTarget.func_226281_cx_(), 32, player.field_70170_p.func_234923_W_()));
			world.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), SoundEvents.field_187621_J, SoundCategory.PLAYERS, 1F, 1F);

			// Durability falls by one, and the break callback plays the break animation for the
			// hand that was used.
			itemstack.func_222118_a(1, player, user -> user.func_213334_d(hand));
			return ActionResult.func_226248_a_(itemstack);
		} else {
			return ActionResult.func_226251_d_(itemstack);
		}
	}
}
