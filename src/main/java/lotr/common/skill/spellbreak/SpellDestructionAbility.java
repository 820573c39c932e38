package lotr.common.skill.spellbreak;

import lotr.common.init.LOTREffects;
import lotr.common.skill.IHasAltCast;
import lotr.common.skill.Spell;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.EffectType;

public class SpellDestructionAbility extends Spell implements IHasAltCast {
	public SpellDestructionAbility(String name, int previousPerkId, int expCost, int id) {
		super(id, expCost, previousPerkId, name);
	}

	@Override
	public int getFervorRequired(PlayerEntity player) {
		return super.getFervorRequired(player);
	}

	@Override
	public boolean use(PlayerEntity player) {
		return false;
	}

	@Override
	public boolean useAlt(PlayerEntity player) {
		return false;
	}

	private static void removeBeneficialEffect(LivingEntity target, boolean sorcererSetBonus, Effect effect) {
		target.func_195063_d(effect);
		// Duration is in ticks: 300 (15 s) with the sorcerer set bonus, 120 (6 s) without, so the
		// same target is spellbroken longer when the caster wears the set.
		target.func_195064_c(new EffectInstance(LOTREffects.SPELLBREAK, sorcererSetBonus ? 300 : 120));
	}

	/**
	 * Only effects typed BENEFICIAL count; neutral and harmful effects are left alone.
	 */
	private static boolean isBeneficial(Effect effect) {
		return effect.func_220303_e() == EffectType.BENEFICIAL;
	}
}
