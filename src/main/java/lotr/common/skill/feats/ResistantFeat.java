/*
 * Cuts every hurt event the holder receives to 95% of its amount.
 */
package lotr.common.skill.feats;

import lotr.common.skill.Feat;
import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/**
 * Passive feat dispatched when the holder takes damage.
 */
public class ResistantFeat extends Feat implements IPassivePerk {

    public ResistantFeat(String name, int previousPerkId, int id) {
        super(name, previousPerkId, id);
    }

    /**
     * The factor applies to the amount as it stands when this runs: 20 damage becomes 19.
     */
    @Override
    public void apply(Event event, PlayerEntity player) {
        // Every hit is 5% weaker.
        if (event instanceof LivingHurtEvent) ((LivingHurtEvent) event).setAmount(((LivingHurtEvent) event).getAmount() * 0.95F);
    }

    @Override
    public PassiveEffectType getAffectionType() {
        return PassiveEffectType.ON_TAKING_DAMAGE;
    }
}
