package lotr.common.skill.cavalry;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.SpecialityPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/**
 * Speciality perk tagged ON_TAKING_DAMAGE, so it is grouped with perks run when the player is
 * hurt.
 */
public class RiderEndurancePerk extends SpecialityPerk implements IPassivePerk {

    public RiderEndurancePerk(String name, int previousPerkId, int expCost, int id) {
        super(name, previousPerkId, expCost, id);
    }

    @Override
    public void apply(Event event, PlayerEntity player) {
        // A mounted player takes 15% less damage.
        if (event instanceof LivingHurtEvent && player.func_184187_bx() != null) ((LivingHurtEvent) event).setAmount(((LivingHurtEvent) event).getAmount() * 0.85F);
    }

    @Override
    public PassiveEffectType getAffectionType() {
        return PassiveEffectType.ON_TAKING_DAMAGE;
    }
}
