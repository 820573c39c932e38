package lotr.common.skill.crossbow;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.WeaponPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/**
 * Crossbow perk tagged ON_SHOT, so it is grouped with perks dispatched when a shot is fired.
 */
public class PointBlankShotPerk extends WeaponPerk implements IPassivePerk {
    public PointBlankShotPerk(String name, int previousPerkId, int expCost, int id) {
        super(Type.CROSSBOW, name, previousPerkId, expCost, id);
    }

    @Override
    public void apply(Event event, PlayerEntity player) {
        // Crossbow bolts from 5 blocks or closer hit 30% harder.
        if (event instanceof LivingHurtEvent && getType().isApplicable(player) && player.func_70032_d(((LivingHurtEvent) event).getEntityLiving()) <= 5) ((LivingHurtEvent) event).setAmount(((LivingHurtEvent) event).getAmount() * 1.3F);
    }

    @Override
    public PassiveEffectType getAffectionType() {
        return PassiveEffectType.ON_SHOT;
    }
}
