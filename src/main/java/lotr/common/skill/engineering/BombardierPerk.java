/*
 * Scales the damage of a hurt event by 1.5 when the perk is dispatched for a firework explosion.
 */
package lotr.common.skill.engineering;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.SpecialityPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/**
 * Passive perk dispatched on firework explosions.
 */
public class BombardierPerk extends SpecialityPerk implements IPassivePerk {

    public BombardierPerk(String name, int previousPerkId, int expCost, int id) {
        super(name, previousPerkId, expCost, id);
    }

    /**
     * Any event that is not a hurt event is ignored; an amount of 8 becomes 12.
     */
    @Override
    public void apply(Event event, PlayerEntity player) {
        // Fireworks the player set off hit half again as hard.
        if (event instanceof LivingHurtEvent) ((LivingHurtEvent) event).setAmount(((LivingHurtEvent) event).getAmount() * 1.5F);
    }

    @Override
    public PassiveEffectType getAffectionType() {
        return PassiveEffectType.ON_FIREWORK_EXPLOSION;
    }
}
