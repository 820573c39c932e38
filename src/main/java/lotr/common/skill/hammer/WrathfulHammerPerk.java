package lotr.common.skill.hammer;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.WeaponPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

/**
 * Hammer perk dispatched on the player's attacks through the ON_ATTACK type.
 */
public class WrathfulHammerPerk extends WeaponPerk implements IPassivePerk {
	public WrathfulHammerPerk(String name, int prevID, int cost, int id) {
		super(Type.HAMMER, name, prevID, cost, id);
	}

	@Override
	public PassiveEffectType getAffectionType() {
		return PassiveEffectType.ON_ATTACK;
	}

	/**
	 * Currently performs no action when an attack event arrives.
	 */
	@Override
	public void apply(Event event, PlayerEntity player) {
	}
}
