/*
 * Faction ability that marks nearby non-allied creatures by making them glow for 200 ticks, always
 * reports success, and costs one fervor below the base.
 */
package lotr.common.skill.investigation;

import lotr.common.fac.EntityFactionHelper;
import lotr.common.skill.FactionAbility;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;

public class YawingAbility extends FactionAbility {
public YawingAbility(String name, int prevID, int cost, int id) {
		super(id, cost, prevID, name);
	}
	
	/**
	 * Reveals every other creature within 16 blocks that is not an ally: they glow for 10 seconds.
	 */
	@Override
	public boolean use(PlayerEntity player) {
		// The box query grows the player's bounding box by 16 on each side, so its corners reach
		// past 16 blocks; the exact distance test trims the result to a true radius.
		player.field_70170_p.func_175647_a(LivingEntity.class, player.func_174813_aQ().func_186662_g(16D), e -> e != player && !EntityFactionHelper.isAllies(player, e) && player.func_70032_d(e) <= 16F)
			.forEach(e -> e.func_195064_c(new EffectInstance(Effects.field_188423_x, 200)));
		return true;
	}

	@Override
	public int getFervorRequired(PlayerEntity player) {
		return super.getFervorRequired(player) - 1;
	}
}
