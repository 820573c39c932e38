package lotr.common.skill.cavalry;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.SpecialityPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

/**
 * Speciality perk tagged ON_SHOT_OR_ATTACK, so it is grouped for both ranged and melee hits; apply
 * does nothing yet.
 */
public class SuperiorityPerk extends SpecialityPerk implements IPassivePerk {
    public SuperiorityPerk(String name, int previousPerkId, int expCost, int id) {
        super(name, previousPerkId, expCost, id);
    }

    @Override
    public void apply(Event event, PlayerEntity player) {

    }

    @Override
    public PassiveEffectType getAffectionType() {
        return PassiveEffectType.ON_SHOT_OR_ATTACK;
    }
}
