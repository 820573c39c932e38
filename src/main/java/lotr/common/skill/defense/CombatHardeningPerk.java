package lotr.common.skill.defense;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.SpecialityPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

/**
 * Passive perk whose effect is keyed to the ON_TAKING_DAMAGE event type; the caller decides which
 * events reach apply.
 */
public class CombatHardeningPerk extends SpecialityPerk implements IPassivePerk {

    public CombatHardeningPerk(String name, int previousPerkId, int expCost, int id) {
        super(name, previousPerkId, expCost, id);
    }

    @Override
    public PassiveEffectType getAffectionType() {
        return PassiveEffectType.ON_TAKING_DAMAGE;
    }

    @Override
    public void apply(Event event, PlayerEntity player) {
    }
}
