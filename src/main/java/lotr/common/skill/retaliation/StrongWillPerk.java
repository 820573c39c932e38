/*
 * Retaliation perk consulted whenever an effect is about to be applied to the player. It vetoes
 * only the fear effect.
 */
package lotr.common.skill.retaliation;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.SpecialityPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.event.entity.living.PotionEvent;
import lotr.common.init.LOTREffects;

public class StrongWillPerk extends SpecialityPerk implements IPassivePerk {

    public StrongWillPerk(String name, int previousPerkId, int expCost, int id) {
        super(name, previousPerkId, expCost, id);
    }

    /**
     * DENY on the applicable event keeps the effect from being added. Other effects keep their
     * default result. The identity comparison works because each registered effect is a single
     * shared instance.
     */
    @Override
    public void apply(Event event, PlayerEntity player) {
        // Fear finds no hold.
        if (event instanceof PotionEvent.PotionApplicableEvent && ((PotionEvent.PotionApplicableEvent) event).getPotionEffect().func_188419_a() == LOTREffects.FEAR) event.setResult(Event.Result.DENY);
    }

    @Override
    public PassiveEffectType getAffectionType() {
        return PassiveEffectType.ON_APPLY_EFFECT;
    }
}
