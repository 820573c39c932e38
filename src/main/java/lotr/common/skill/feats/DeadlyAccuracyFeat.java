package lotr.common.skill.feats;

import lotr.common.skill.Feat;
import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

/**
 * Passive feat dispatched during crit multiplier calculation. The apply body is empty, so nothing
 * is changed yet.
 */
public class DeadlyAccuracyFeat extends Feat implements IPassivePerk {

    public DeadlyAccuracyFeat(String name, int previousPerkId, int id) {
        super(name, previousPerkId, id);
    }

    @Override
    public void apply(Event event, PlayerEntity player) {

    }

    @Override
    public PassiveEffectType getAffectionType() {
        return PassiveEffectType.ON_CRIT_MULTIPLIER_CALCULATION;
    }
}
