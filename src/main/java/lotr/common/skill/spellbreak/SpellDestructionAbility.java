/*
 * Strips beneficial effects from hostile creatures and gives them the spellbreak effect, either on
 * the one creature in the caster's line of sight (use) or on every non-allied creature near the
 * caster (useAlt, the alternate cast). Both paths go through spellbreak, so they remove and apply
 * effects in the same way. use returns false only when it finds no valid target. useAlt returns
 * false only when no creature qualified.
 */
package lotr.common.skill.spellbreak;

import java.util.ArrayList;
import java.util.List;

import lotr.common.fac.EntityFactionHelper;
import lotr.common.init.LOTREffects;
import lotr.common.skill.IHasAltCast;
import lotr.common.skill.SkillsRegistry;
import lotr.common.skill.Spell;
import lotr.common.util.LOTRUtil;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.EffectType;

public class SpellDestructionAbility extends Spell implements IHasAltCast {
	/**
	 * The arguments reach Spell in the reverse order (id, expCost, previousPerkId, name).
	 */
	public SpellDestructionAbility(String name, int previousPerkId, int expCost, int id) {
		super(id, expCost, previousPerkId, name);
	}

	@Override
	public int getFervorRequired(PlayerEntity player) {
		// Only delegates, so the fervor cost is whatever Spell computes.
		return super.getFervorRequired(player);
	}

	@Override
	public boolean use(PlayerEntity player) {
		// The creature in sight within 12 blocks loses its beneficial effects and is spellbroken.
		LivingEntity target = LOTRUtil.rayTraceEntity(player, 12F);
		// An empty ray trace or an allied target ends the cast before any effect is removed or any
		// bolt is spawned.
		if (target == null || EntityFactionHelper.isAllies(player, target)) return false;
		spellbreak(target);
		// White lightning (skill 1103): a bolt strikes the target; its first tag, the caster's id, spares his allies.
		if (SkillsRegistry.hasSkill(player, 1103)) {
			LightningBoltEntity bolt = EntityType.field_200728_aG.func_200721_a(player.field_70170_p);
			bolt.func_70107_b(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_());
			bolt.func_184216_O().add(player.func_189512_bd());
			// The bolt is positioned and tagged before it is added to the world.
			player.field_70170_p.func_217376_c(bolt);
		}
		return true;
	}

	@Override
	public boolean useAlt(PlayerEntity player) {
		// Every creature within 6 blocks that is not the caster or an ally.
		List<LivingEntity> targets = player.field_70170_p.func_175647_a(LivingEntity.class, player.func_174813_aQ().func_186662_g(6D), e -> e != player && !EntityFactionHelper.isAllies(player, e) && player.func_70032_d(e) <= 6F);
		// The 6-block inflated box reaches corners about 8.5 blocks away, so the distance test in
		// the filter trims them: an entity offset (5, 5, 0) sits inside the box but is about 7.07
		// away and is left out.
		targets.forEach(SpellDestructionAbility::spellbreak);
		return !targets.isEmpty();
	}

	private static void spellbreak(LivingEntity target) {
		// A copy of the effect list is streamed because removing effects while streaming the live
		// collection would modify the collection being read.
		new ArrayList<>(target.func_70651_bq()).stream().map(EffectInstance::func_188419_a).filter(SpellDestructionAbility::isBeneficial).forEach(effect -> removeBeneficialEffect(target, false, effect));
		// Spellbreak is applied even when the target had no beneficial effects, so every target
		// ends up with it.
		target.func_195064_c(new EffectInstance(LOTREffects.SPELLBREAK, 120));
	}

	private static void removeBeneficialEffect(LivingEntity target, boolean sorcererSetBonus, Effect effect) {
		target.func_195063_d(effect);
		// The only caller passes false, so the spellbreak lasts 120 ticks, not 300.
		target.func_195064_c(new EffectInstance(LOTREffects.SPELLBREAK, sorcererSetBonus ? 300 : 120));
	}

	private static boolean isBeneficial(Effect effect) {
		// Only BENEFICIAL effects count, so harmful and neutral effects are kept.
		return effect.func_220303_e() == EffectType.BENEFICIAL;
	}
}
