/*
 * Medicine perk whose apply does nothing. It reports the HARDCODED effect type, which the lunge
 * perk also uses; that perk's behaviour sits in its own handler rather than in apply.
 */
package lotr.common.skill.medicine;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.SpecialityPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

public class MassHealPerk extends SpecialityPerk implements IPassivePerk {

    public MassHealPerk(String name, int previousPerkId, int expCost, int id) {
        super(name, previousPerkId, expCost, id);
    }

    @Override
    public void apply(Event event, PlayerEntity player) {
    }

    @Override
    public PassiveEffectType getAffectionType() {
        return PassiveEffectType.HARDCODED;
    }
}
