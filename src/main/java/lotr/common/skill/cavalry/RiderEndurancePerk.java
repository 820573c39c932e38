package lotr.common.skill.cavalry;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.SpecialityPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

/**
 * Speciality perk tagged ON_TAKING_DAMAGE, so it is grouped with perks run when the player is
 * hurt; apply does nothing yet.
 */
public class RiderEndurancePerk extends SpecialityPerk implements IPassivePerk {

    public RiderEndurancePerk(String name, int previousPerkId, int expCost, int id) {
        super(name, previousPerkId, expCost, id);
    }

    @Override
    public void apply(Event event, PlayerEntity player) {

    }

    @Override
    public PassiveEffectType getAffectionType() {
        return PassiveEffectType.ON_TAKING_DAMAGE;
    }
}
