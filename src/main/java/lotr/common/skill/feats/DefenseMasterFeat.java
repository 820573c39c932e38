/*
 * Reports HARDCODED dispatch and does nothing in apply, so the class only supplies its name,
 * prerequisite and id to the Feat base.
 */
package lotr.common.skill.feats;

import lotr.common.skill.Feat;
import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

public class DefenseMasterFeat extends Feat implements IPassivePerk {

    public DefenseMasterFeat(String name, int previousPerkId, int id) {
        super(name, previousPerkId, id);
    }

    @Override
    public void apply(Event event, PlayerEntity player) {

    }

    @Override
    public PassiveEffectType getAffectionType() {
        return PassiveEffectType.HARDCODED;
    }
}
