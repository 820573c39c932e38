package lotr.common.skill.spear;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.WeaponPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

/**
 * Spear perk consulted when deciding whether the attacker lands a crit; apply currently leaves
 * that unchanged.
 */
public class ImpalePerk extends WeaponPerk implements IPassivePerk {

	public ImpalePerk(String name, int previousPerkId, int expCost, int id) {
		super(Type.SPEAR, name, previousPerkId, expCost, id);
	}

	
	@Override
	public PassiveEffectType getAffectionType() {
		return PassiveEffectType.CALCULATE_IS_CRIT_AS_ATTACKER;
	}

	@Override
	public void apply(Event event, PlayerEntity player) {}

}
