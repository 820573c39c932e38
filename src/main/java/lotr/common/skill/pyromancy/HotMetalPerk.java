package lotr.common.skill.pyromancy;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.SpecialityPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

/**
 * Pyromancy passive perk that triggers on both ranged shots and melee attacks by the owner.
 */
public class HotMetalPerk extends SpecialityPerk implements IPassivePerk {

    public HotMetalPerk(String name, int previousPerkId, int expCost, int id) {
        super(name, previousPerkId, expCost, id);
    }

    @Override
    public void apply(Event event, PlayerEntity player) {
    }

    @Override
    public PassiveEffectType getAffectionType() {
        // ON_SHOT_OR_ATTACK means apply receives either a projectile or a melee event.
        return PassiveEffectType.ON_SHOT_OR_ATTACK;
    }
}
