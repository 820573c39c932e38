package lotr.common.skill.dagger;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.WeaponPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import lotr.common.init.LOTREffects;
import net.minecraft.potion.EffectInstance;

/**
 * Dagger perk tagged ON_ATTACK, so it is grouped with perks dispatched on melee attacks.
 */
public class DeadlyBladePerk extends WeaponPerk implements IPassivePerk {
    public DeadlyBladePerk(String name, int previousPerkId, int expCost, int id) {
        super(Type.DAGGER, name, previousPerkId, expCost, id);
    }

    @Override
    public void apply(Event event, PlayerEntity player) {
        // Dagger hits make the target bleed for 5 seconds.
        if (event instanceof LivingHurtEvent && getType().isApplicable(player)) ((LivingHurtEvent) event).getEntityLiving().func_195064_c(new EffectInstance(LOTREffects.BLEEDING, 100));
    }

    @Override
    public PassiveEffectType getAffectionType() {
        return PassiveEffectType.ON_ATTACK;
    }
}
