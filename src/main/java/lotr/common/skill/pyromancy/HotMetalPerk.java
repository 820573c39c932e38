/*
 * Pyromancy perk that sets alight whatever the player shoots or strikes.
 */
package lotr.common.skill.pyromancy;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.SpecialityPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class HotMetalPerk extends SpecialityPerk implements IPassivePerk {

    public HotMetalPerk(String name, int previousPerkId, int expCost, int id) {
        super(name, previousPerkId, expCost, id);
    }

    /**
     * The hurt event's entity, the victim rather than the player, is set on fire. The argument
     * counts seconds, so 3 means 60 ticks. Events of other types pass through untouched.
     */
    @Override
    public void apply(Event event, PlayerEntity player) {
        // Shots and blows set the target alight for 3 seconds.
        if (event instanceof LivingHurtEvent) ((LivingHurtEvent) event).getEntityLiving().func_70015_d(3);
    }

    @Override
    public PassiveEffectType getAffectionType() {
        return PassiveEffectType.ON_SHOT_OR_ATTACK;
    }
}
