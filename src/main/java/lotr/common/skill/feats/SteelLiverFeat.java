/*
 * Halves the duration of poison or nausea as they are applied to the holder, by changing the
 * duration field on the event's effect instance.
 */
package lotr.common.skill.feats;

import lotr.common.skill.Feat;
import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.event.entity.living.PotionEvent;
import net.minecraft.potion.Effects;

/**
 * Passive feat dispatched when an effect is applied.
 */
public class SteelLiverFeat extends Feat implements IPassivePerk {

    public SteelLiverFeat(String name, int previousPerkId, int id) {
        super(name, previousPerkId, id);
    }

    /**
     * Integer division rounds down: 101 ticks become 50, and a 1-tick effect becomes 0.
     */
    @Override
    public void apply(Event event, PlayerEntity player) {
        // Poison and nausea last half as long.
        if (event instanceof PotionEvent.PotionApplicableEvent && (((PotionEvent.PotionApplicableEvent) event).getPotionEffect().func_188419_a() == Effects.field_76436_u || ((PotionEvent.PotionApplicableEvent) event).getPotionEffect().func_188419_a() == Effects.field_76431_k))
            ((PotionEvent.PotionApplicableEvent) event).getPotionEffect().field_76460_b /= 2;
    }

    @Override
    public PassiveEffectType getAffectionType() {
        return PassiveEffectType.ON_APPLY_EFFECT;
    }
}
