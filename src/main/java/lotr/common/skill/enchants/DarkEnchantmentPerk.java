/*
 * Weakens whoever hurts the holder. When the damage source of the hurt event names a living
 * entity, that entity gets the mod's weakness effect for 60 ticks.
 */
package lotr.common.skill.enchants;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.SpecialityPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraft.entity.LivingEntity;
import lotr.common.init.LOTREffects;
import net.minecraft.potion.EffectInstance;

/**
 * Passive perk dispatched when the holder takes damage.
 */
public class DarkEnchantmentPerk extends SpecialityPerk implements IPassivePerk {

    public DarkEnchantmentPerk(String name, int previousPerkId, int expCost, int id) {
        super(name, previousPerkId, expCost, id);
    }

    /**
     * Sources with no entity, or with an entity that is not living, leave the event untouched.
     */
    @Override
    public void apply(Event event, PlayerEntity player) {
        // A living attacker is weakened for 3 seconds.
        if (event instanceof LivingHurtEvent && ((LivingHurtEvent) event).getSource().func_76346_g() instanceof LivingEntity) ((LivingEntity) ((LivingHurtEvent) event).getSource().func_76346_g()).func_195064_c(new EffectInstance(LOTREffects.WEAKNESS, 60));
    }

    @Override
    public PassiveEffectType getAffectionType() {
        // Bound to damage taken, so the event passed to apply is the holder's own hurt event, and
        // the attacker is read from it.
        return PassiveEffectType.ON_TAKING_DAMAGE;
    }
}
