package lotr.common.skill.hammer;

import lotr.common.skill.WeaponAbility;

import net.minecraft.entity.player.PlayerEntity;

/**
 * Hammer ability that needs two less fervor than the base requirement.
 */
public class HeavyStrikeAbility extends WeaponAbility {
	public HeavyStrikeAbility(String name, int prevID, int cost, int id) {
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
		return super.getFervorRequired(player) - 2;
	}
}
