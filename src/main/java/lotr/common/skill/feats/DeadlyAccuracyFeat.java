/*
 * Raises the crit damage modifier by 0.25 when the crit event has already been allowed.
 */
package lotr.common.skill.feats;

import lotr.common.skill.Feat;
import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.event.entity.player.CriticalHitEvent;

/**
 * Passive feat dispatched during crit multiplier calculation.
 */
public class DeadlyAccuracyFeat extends Feat implements IPassivePerk {

    public DeadlyAccuracyFeat(String name, int previousPerkId, int id) {
        super(name, previousPerkId, id);
    }

    /**
     * Only events whose result is ALLOW change, so a hit that is not a crit keeps its modifier;
     * the default 1.5 becomes 1.75.
     */
    @Override
    public void apply(Event event, PlayerEntity player) {
        // Critical hits gain a quarter on their multiplier.
        if (event instanceof CriticalHitEvent && event.getResult() == Event.Result.ALLOW) ((CriticalHitEvent) event).setDamageModifier(((CriticalHitEvent) event).getDamageModifier() + 0.25F);
    }

    @Override
    public PassiveEffectType getAffectionType() {
        return PassiveEffectType.ON_CRIT_MULTIPLIER_CALCULATION;
    }
}
