/*
 * Passive hurt-event perk that lowers damage taken while the rage effect is active. apply checks
 * the event type and the effect on the player passed in, not on the event's entity, and otherwise
 * leaves the amount unchanged.
 */
package lotr.common.skill.devastation;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.SpecialityPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import lotr.common.init.LOTREffects;

public class AbsenceOfPainPerk extends SpecialityPerk implements IPassivePerk {

    public AbsenceOfPainPerk(String name, int previousPerkId, int expCost, int id) {
        super(name, previousPerkId, expCost, id);
    }

    @Override
    public PassiveEffectType getAffectionType() {
        return PassiveEffectType.ON_TAKING_DAMAGE;
    }

    /**
     * With rage, 10 damage becomes 8. Combined with another multiplying factor such as 0.9, the
     * result is 10 × 0.8 × 0.9 = 7.2 in either order.
     */
    @Override
    public void apply(Event event, PlayerEntity player) {
        // While raging the player feels a fifth less of every hit.
        if (event instanceof LivingHurtEvent && player.func_70644_a(LOTREffects.RAGE)) ((LivingHurtEvent) event).setAmount(((LivingHurtEvent) event).getAmount() * 0.8F);
    }
}
