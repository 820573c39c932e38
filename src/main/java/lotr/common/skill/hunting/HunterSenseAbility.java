/*
 * Faction ability that always succeeds, giving the player the hunter sense effect for 400 ticks;
 * its fervor cost is one below the base.
 */
package lotr.common.skill.hunting;

import lotr.common.init.LOTREffects;
import lotr.common.skill.FactionAbility;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;

public class HunterSenseAbility extends FactionAbility {
	public HunterSenseAbility(String name, int prevID, int cost, int id) {
		super(id, cost, prevID, name);
	}
	
	/**
	 * Gives the player the hunter sense effect for 20 seconds.
	 */
	@Override
	public boolean use(PlayerEntity player) {
		// No amplifier is passed, so the effect runs at its first level.
		player.func_195064_c(new EffectInstance(LOTREffects.HUNTER_SENSE, 400));
		return true;
	}

	@Override
	public int getFervorRequired(PlayerEntity player) {
		return super.getFervorRequired(player) - 1;
	}
}
