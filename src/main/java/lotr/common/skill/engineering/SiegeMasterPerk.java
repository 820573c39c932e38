/*
 * Halves the damage the holder takes when the damage source reports an explosion.
 */
package lotr.common.skill.engineering;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.SpecialityPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/**
 * Passive perk dispatched when the holder takes damage.
 */
public class SiegeMasterPerk extends SpecialityPerk implements IPassivePerk {

    public SiegeMasterPerk(String name, int previousPerkId, int expCost, int id) {
        super(name, previousPerkId, expCost, id);
    }

    /**
     * All other damage passes through unchanged; a 10-point blast becomes 5.
     */
    @Override
    public void apply(Event event, PlayerEntity player) {
        // Explosions hurt the player half as much.
        if (event instanceof LivingHurtEvent && ((LivingHurtEvent) event).getSource().func_94541_c()) ((LivingHurtEvent) event).setAmount(((LivingHurtEvent) event).getAmount() * 0.5F);
    }

    @Override
    public PassiveEffectType getAffectionType() {
        return PassiveEffectType.ON_TAKING_DAMAGE;
    }
}
