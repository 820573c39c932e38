/*
 * Spear WeaponAbility that on use gives the player LOTREffects.ONSLAUGHT for 300 ticks and always
 * reports success. Its fervor cost is one below the value from WeaponAbility.
 */
package lotr.common.skill.spear;

import lotr.common.init.LOTREffects;
import lotr.common.skill.WeaponAbility;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;

/**
 * Spear ability: the onslaught effect, which lasts while a spear is held.
 */
public class OnslaughtAbility extends WeaponAbility {

	public OnslaughtAbility(String name, int previousPerkId, int expCost, int id) {
		// WeaponAbility takes these arguments in the reverse of this constructor's order, with id
		// first and name last.
		super(id, expCost, previousPerkId, name);
	}

	@Override
	public boolean use(PlayerEntity player) {
		player.func_195064_c(new EffectInstance(LOTREffects.ONSLAUGHT, 300));
		return true;
	}
	

	@Override
	public int getFervorRequired(PlayerEntity player) {
		return super.getFervorRequired(player) - 1;
	}

}
