/*
 * Faction ability that affects the caster and allies within 6 blocks. Players among them regain 4
 * block in their combat data. If the caster knows skill 1003, each of them also gets 300 ticks of
 * resistance. The caster always matches the search, so use always affects at least the caster and
 * always returns true.
 */
package lotr.common.skill.tenacity;

import lotr.common.data.LOTRLevelData;
import lotr.common.fac.EntityFactionHelper;
import lotr.common.skill.FactionAbility;
import lotr.common.skill.SkillsRegistry;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;

public class SurgeOfStrengthAbility extends FactionAbility {
	public SurgeOfStrengthAbility(String name, int previousPerkId, int expCost, int id) {
		super(id, expCost, previousPerkId, name);
	}

	@Override
	public boolean use(PlayerEntity player) {
		// Skill 1003 (fortification) adds resistance.
		boolean fortification = SkillsRegistry.hasSkill(player, 1003);
		// The fortification lookup happens once, before the area query. The 6-block inflated box
		// is trimmed by true distance, and the caster passes both filters.
		player.field_70170_p.func_175647_a(LivingEntity.class, player.func_174813_aQ().func_186662_g(6D), e -> isWithinRange(player, e) && isSelfOrAlly(player, e)).forEach(e -> applyRegenAndEffect(fortification, e));
		return true;
	}

	private static void applyRegenAndEffect(boolean fortification, LivingEntity e) {
		if (e instanceof PlayerEntity) {
			// Only players carry this combat data, so allied non-players get at most the
			// resistance.
			LOTRLevelData.getSidedData((PlayerEntity) e).getCombatData().regainBlock(4);
		}
		if (fortification) {
			// The effect is amplifier 0, not ambient, shows no particles and shows its icon.
			e.func_195064_c(new EffectInstance(Effects.field_76429_m, 300, 0, false, false, true));
		}
	}

	private static boolean isWithinRange(PlayerEntity player, LivingEntity e) {
		return player.func_70032_d(e) <= 6.0F;
	}

	private static boolean isSelfOrAlly(PlayerEntity player, LivingEntity e) {
		// The identity test admits the caster without depending on the faction check.
		return e == player || EntityFactionHelper.isAllies(player, e);
	}


}
