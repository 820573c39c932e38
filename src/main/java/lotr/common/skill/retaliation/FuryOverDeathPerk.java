package lotr.common.skill.retaliation;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.SpecialityPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

/**
 * Retaliation passive perk that reacts just before death or when the owner reaches death's door.
 */
public class FuryOverDeathPerk extends SpecialityPerk implements IPassivePerk {

    public FuryOverDeathPerk(String name, int previousPerkId, int expCost, int id) {
        super(name, previousPerkId, expCost, id);
    }

    @Override
    public void apply(Event event, PlayerEntity player) {
    }

    @Override
    public PassiveEffectType getAffectionType() {
        // The event passed to apply may therefore be either a death or a death's door event.
        return PassiveEffectType.BEFORE_DEATH_OR_DEATHDOOR;
    }
}
