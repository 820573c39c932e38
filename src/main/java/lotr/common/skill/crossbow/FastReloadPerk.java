/*
 * A crossbow passive perk with an empty apply, so every event passes through unchanged; its effect
 * type is HARDCODED.
 */
package lotr.common.skill.crossbow;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.WeaponPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

public class FastReloadPerk extends WeaponPerk implements IPassivePerk {
    public FastReloadPerk(String name, int previousPerkId, int expCost, int id) {
        // Fixes the weapon type to CROSSBOW and passes the remaining arguments on unchanged.
        super(Type.CROSSBOW, name, previousPerkId, expCost, id);
    }

    @Override
    public void apply(Event event, PlayerEntity player) {

    }

    @Override
    public PassiveEffectType getAffectionType() {
        return PassiveEffectType.HARDCODED;
    }
}
