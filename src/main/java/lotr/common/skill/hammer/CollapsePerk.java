/*
 * Hammer perk run on the player's own critical-hit check. When the held weapon fits the hammer
 * type and the target is a living entity using a blocking item, the result is forced to ALLOW.
 * Otherwise the event is left as it was, so other handlers still decide the crit.
 */
package lotr.common.skill.hammer;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.WeaponPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.event.entity.player.CriticalHitEvent;
import net.minecraft.entity.LivingEntity;

public class CollapsePerk extends WeaponPerk implements IPassivePerk {

	public CollapsePerk(String name, int prevID, int cost, int id) {
		super(Type.HAMMER, name, prevID, cost, id);
	}

	@Override
	public PassiveEffectType getAffectionType() {
		return PassiveEffectType.CALCULATE_IS_CRIT_AS_ATTACKER;
	}

	@Override
	public void apply(Event event, PlayerEntity player) {
		// A hammer blow on a raised shield is critical.
		if (event instanceof CriticalHitEvent && getType().isApplicable(player) && ((CriticalHitEvent) event).getTarget() instanceof LivingEntity && ((LivingEntity) ((CriticalHitEvent) event).getTarget()).func_184585_cz()) event.setResult(Event.Result.ALLOW);
	}

}
