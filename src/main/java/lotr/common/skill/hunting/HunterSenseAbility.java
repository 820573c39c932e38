package lotr.common.skill.hunting;

import lotr.common.skill.FactionAbility;

import net.minecraft.entity.player.PlayerEntity;

/**
 * Faction ability that needs one less fervor than the base requirement.
 */
public class HunterSenseAbility extends FactionAbility {
	public HunterSenseAbility(String name, int prevID, int cost, int id) {
		super(id, cost, prevID, name);
	}
	
	/**
	 * Always reports false, doing nothing.
	 */
	@Override
	public boolean use(PlayerEntity player) {
		return false;
	}

	@Override
	public int getFervorRequired(PlayerEntity player) {
		return super.getFervorRequired(player) - 1;
	}
}
