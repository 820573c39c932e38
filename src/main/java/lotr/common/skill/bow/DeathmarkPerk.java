/*
 * A bow passive perk whose apply leaves every event unchanged; getAffectionType reports HARDCODED
 * instead of an event group.
 */
package lotr.common.skill.bow;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.WeaponPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

public class DeathmarkPerk extends WeaponPerk implements IPassivePerk {
    public DeathmarkPerk(String name, int previousPerkId, int expCost, int id) {
        // Fixes the weapon type to BOW and passes the other arguments through unchanged.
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
