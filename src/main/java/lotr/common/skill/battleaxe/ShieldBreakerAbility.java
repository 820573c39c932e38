package lotr.common.skill.battleaxe;

import lotr.common.skill.WeaponAbility;

import net.minecraft.entity.player.PlayerEntity;

public class ShieldBreakerAbility extends WeaponAbility {

	public ShieldBreakerAbility(String name, int previousPerkId, int expCost, int id) {
		// Reorders the arguments into WeaponAbility's id, expCost, previousPerkId, name order.
		super(id, expCost, previousPerkId, name);
	}

	@Override
	public boolean use(PlayerEntity player) {
		return false;
	}

}
