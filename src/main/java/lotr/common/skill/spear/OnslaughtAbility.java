package lotr.common.skill.spear;

import lotr.common.skill.WeaponAbility;

import net.minecraft.entity.player.PlayerEntity;

/**
 * Spear ability whose use always returns false, so activating it does nothing yet.
 */
public class OnslaughtAbility extends WeaponAbility {

	public OnslaughtAbility(String name, int previousPerkId, int expCost, int id) {
		super(id, expCost, previousPerkId, name);
	}

	@Override
	public boolean use(PlayerEntity player) {
		
		return false;

	}
	

	@Override
	public int getFervorRequired(PlayerEntity player) {
		// One fervor cheaper than the base weapon ability.
		return super.getFervorRequired(player) - 1;
	}

}
