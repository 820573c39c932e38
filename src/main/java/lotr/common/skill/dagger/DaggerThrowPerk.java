/*
 * A dagger passive perk with an empty apply, so no event is altered; its effect type is HARDCODED
 * rather than an event group.
 */
package lotr.common.skill.dagger;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.WeaponPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

public class DaggerThrowPerk extends WeaponPerk implements IPassivePerk {
    public DaggerThrowPerk(String name, int previousPerkId, int expCost, int id) {
        // Fixes the weapon type to DAGGER and passes the other arguments through.
        super(Type.DAGGER, name, previousPerkId, expCost, id);
    }

    @Override
    public void apply(Event event, PlayerEntity player) {

    }

    @Override
    public PassiveEffectType getAffectionType() {
        return PassiveEffectType.HARDCODED;
    }
}
