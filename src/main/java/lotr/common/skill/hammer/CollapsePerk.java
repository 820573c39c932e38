package lotr.common.skill.hammer;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.WeaponPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

/**
 * Hammer perk consulted when the player's attack is checked for a critical hit.
 */
public class CollapsePerk extends WeaponPerk implements IPassivePerk {

	public CollapsePerk(String name, int prevID, int cost, int id) {
		super(Type.HAMMER, name, prevID, cost, id);
	}

	@Override
	public PassiveEffectType getAffectionType() {
		return PassiveEffectType.CALCULATE_IS_CRIT_AS_ATTACKER;
	}

	/**
	 * Empty; the crit-calculation effect type carries no handling here.
	 */
	@Override
	public void apply(Event event, PlayerEntity player) {
	}

}
