/*
 * Longsword perk that forces a critical hit when a player to whom the longsword type applies
 * strikes a living target whose health is under a third of its maximum. It acts only on
 * critical-hit events.
 */
package lotr.common.skill.longsword;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.WeaponPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.event.entity.player.CriticalHitEvent;
import net.minecraft.entity.LivingEntity;

public class ExecutionerPerk extends WeaponPerk implements IPassivePerk {

    public ExecutionerPerk(String name, int previousPerkId, int expCost, int id) {
        super(Type.LONGSWORD, name, previousPerkId, expCost, id);
    }

    /**
     * Setting ALLOW forces the crit. When the test fails the result is left as it was, so the
     * default decision stands. Example: 8 of 30 health is below 10, so the hit crits; 10 of 30 is
     * not.
     */
    @Override
    public void apply(Event event, PlayerEntity player) {
        // A longsword blow on a target below a third of its health is critical.
        if (event instanceof CriticalHitEvent && getType().isApplicable(player) && ((CriticalHitEvent) event).getTarget() instanceof LivingEntity && ((LivingEntity) ((CriticalHitEvent) event).getTarget()).func_110143_aJ() < ((LivingEntity) ((CriticalHitEvent) event).getTarget()).func_110138_aP() / 3) event.setResult(Event.Result.ALLOW);
    }

    @Override
    public PassiveEffectType getAffectionType() {
        return PassiveEffectType.CALCULATE_IS_CRIT_AS_ATTACKER;
    }
}
