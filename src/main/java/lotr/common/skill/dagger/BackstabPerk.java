package lotr.common.skill.dagger;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.WeaponPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

/**
 * Dagger perk tagged CALCULATE_IS_CRIT_AS_ATTACKER, grouped for the attacker's critical-hit
 * decision; its apply hook currently does nothing.
 */
public class BackstabPerk extends WeaponPerk implements IPassivePerk {
    public BackstabPerk(String name, int previousPerkId, int expCost, int id) {
        super(Type.DAGGER, name, previousPerkId, expCost, id);
    }

    @Override
    public void apply(Event event, PlayerEntity player) {

    }

    @Override
    public PassiveEffectType getAffectionType() {
        return PassiveEffectType.CALCULATE_IS_CRIT_AS_ATTACKER;
    }
}
