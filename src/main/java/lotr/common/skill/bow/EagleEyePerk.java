package lotr.common.skill.bow;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.WeaponPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

/**
 * Bow perk tagged ON_SHOT, so it is grouped with perks dispatched when a shot is fired; its apply
 * hook currently does nothing.
 */
public class EagleEyePerk extends WeaponPerk implements IPassivePerk {
    public EagleEyePerk(String name, int previousPerkId, int expCost, int id) {
        super(Type.BOW, name, previousPerkId, expCost, id);
    }

    @Override
    public void apply(Event event, PlayerEntity player) {

    }

    @Override
    public PassiveEffectType getAffectionType() {
        return PassiveEffectType.ON_SHOT;
    }
}
