/*
 * A bow passive perk with an empty apply, so no event is altered; getAffectionType always answers
 * HARDCODED.
 */
package lotr.common.skill.bow;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.WeaponPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

public class TakeAimPerk extends WeaponPerk implements IPassivePerk {
    public TakeAimPerk(String name, int previousPerkId, int expCost, int id) {
        // Fixes the weapon type to BOW and passes the remaining arguments through.
        super(Type.BOW, name, previousPerkId, expCost, id);
    }

    @Override
    public void apply(Event event, PlayerEntity player) {

    }

    @Override
    public PassiveEffectType getAffectionType() {
        return PassiveEffectType.HARDCODED;
    }
}
