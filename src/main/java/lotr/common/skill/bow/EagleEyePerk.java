package lotr.common.skill.bow;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.WeaponPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/**
 * Bow perk tagged ON_SHOT, so it is grouped with perks dispatched when a shot is fired.
 */
public class EagleEyePerk extends WeaponPerk implements IPassivePerk {
    public EagleEyePerk(String name, int previousPerkId, int expCost, int id) {
        super(Type.BOW, name, previousPerkId, expCost, id);
    }

    @Override
    public void apply(Event event, PlayerEntity player) {
        // Bow shots from more than 20 blocks away hit 20% harder.
        if (event instanceof LivingHurtEvent && getType().isApplicable(player) && player.func_70032_d(((LivingHurtEvent) event).getEntityLiving()) > 20) ((LivingHurtEvent) event).setAmount(((LivingHurtEvent) event).getAmount() * 1.2F);
    }

    @Override
    public PassiveEffectType getAffectionType() {
        return PassiveEffectType.ON_SHOT;
    }
}
