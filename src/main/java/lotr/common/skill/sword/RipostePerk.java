package lotr.common.skill.sword;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.WeaponPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

/**
 * Passive sword perk triggered when the player blocks.
 */
public class RipostePerk extends WeaponPerk implements IPassivePerk {
	public RipostePerk(String name, int previousPerkId, int expCost, int id) {
		super(WeaponPerk.Type.SWORD, name, previousPerkId, expCost, id);
	}

	@Override
	public void apply(Event event, PlayerEntity player) {
	}

	@Override
	public PassiveEffectType getAffectionType() {
		return PassiveEffectType.ON_BLOCK;
	}
}
