package lotr.common.skill.dagger;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.WeaponPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

/**
 * Dagger perk tagged ON_ATTACK, so it is grouped with perks dispatched on melee attacks; its apply
 * hook currently does nothing.
 */
public class DeadlyBladePerk extends WeaponPerk implements IPassivePerk {
    public DeadlyBladePerk(String name, int previousPerkId, int expCost, int id) {
        super(Type.DAGGER, name, previousPerkId, expCost, id);
    }

    @Override
    public void apply(Event event, PlayerEntity player) {

    }

    @Override
    public PassiveEffectType getAffectionType() {
        return PassiveEffectType.ON_ATTACK;
    }
}
