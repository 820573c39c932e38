package lotr.common.skill.leadership;

import lotr.common.data.LOTRLevelData;
import lotr.common.fac.EntityFactionHelper;
import lotr.common.init.LOTREffects;
import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.SpecialityPerk;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraftforge.eventbus.api.Event;

import org.apache.commons.lang3.ArrayUtils;
import lotr.common.skill.SkillsRegistry;

/**
 * Runs on the holder's tick; ranks 141 to 143 add a close-range boost, wider reach and an armor
 * effect.
 */
public class InspirationPerk extends SpecialityPerk implements IPassivePerk {

	public InspirationPerk(String name, int prevID, int cost, int id) {
		super(name, prevID, cost, id);
	}

	@Override
	public PassiveEffectType getAffectionType() {
		return PassiveEffectType.ON_TICK;
	}

	@Override
	public void apply(Event event, PlayerEntity player) {
		// Each second allies within 10 blocks (15 with the second rank) gain morale; allies holding
		// inspiration themselves are left out.
		if (player.field_70173_aa % 20 == 0) {
			// Skill 142 widens the search from 10 to 15 blocks, and the same value feeds both the
			// box query and the distance filter.
			float range = SkillsRegistry.hasSkill(player, 142) ? 15 : 10;
			// The box grown by range is a coarse cut; the filters then drop the player, anything
			// beyond the exact range, non-allies and holders of perk 140.
			player.field_70170_p.func_217357_a(LivingEntity.class, player.func_174813_aQ().func_186662_g(range)).stream()
				.filter(e -> isNotPlayer(player, e)).filter(e -> isWithinRange(player, range, e)).filter(e -> isAllied(player, e)).filter(InspirationPerk::isNotExcludedPerkHolder)
				.forEach(e -> grantMorale(SkillsRegistry.hasSkill(player, 141), player, false, SkillsRegistry.hasSkill(player, 142), SkillsRegistry.hasSkill(player, 143), e));
		}
	}
	
	/**
	 * Gives one ally its morale, optional healing and optional armor effects.
	 */
	private static void grantMorale(boolean bodyguards, PlayerEntity player, boolean inspirationRing, boolean upgradedInspiration, boolean aegis, LivingEntity e) {
		// 50 ticks outlasts the 20-tick pulse, so the effect stays unbroken while the ally remains
		// in range. Because the caller passes false for inspirationRing, the amplifier is
		// multiplied by 0 and comes out 0.
		e.func_195064_c(new EffectInstance(LOTREffects.MORALE, 50, (bodyguards && player.func_70032_d(e) <= 5 ? 2 : 1) * (inspirationRing ? 1 : 0), true, false, true));
		// With skill 141, allies within 5 blocks heal 0.10 per pulse instead of 0.05, double the
		// usual amount.
		if (upgradedInspiration) e.func_70691_i(bodyguards && player.func_70032_d(e) <= 5 ? .10f : .05f);
		// Added only when the holder has skill 143, at level 0 and for the same 50 ticks as the
		// morale effect.
		if (aegis) e.func_195064_c(new EffectInstance(LOTREffects.ARMOR_INCREASE, 50, 0, true, false, true));
	}

	private static boolean isNotExcludedPerkHolder(LivingEntity e) {
		// Only players are checked; any other entity passes this filter even if it could hold
		// perks.
		return !((e instanceof PlayerEntity) && ArrayUtils.contains(LOTRLevelData.getSidedData((PlayerEntity) e).getCombatData().getPerkIds(), 140));
	}
	
	private static boolean isNotPlayer(PlayerEntity player, LivingEntity e) {
		return e != player;
	}

	private static boolean isWithinRange(PlayerEntity player, float range, LivingEntity e) {
		return player.func_70032_d(e) <= range;
	}

	private static boolean isAllied(PlayerEntity player, LivingEntity e) {
		return EntityFactionHelper.isAllies(player, e);
	}
}
