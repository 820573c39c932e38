package lotr.common.skill.spear;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.WeaponPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.event.entity.player.CriticalHitEvent;

/**
 * Spear perk consulted when deciding whether the attacker lands a crit.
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
	public void apply(Event event, PlayerEntity player) {
		// A spear thrust made at a sprint is critical.
		if (event instanceof CriticalHitEvent && getType().isApplicable(player) && player.func_70051_ag()) event.setResult(Event.Result.ALLOW);
	}

}
