package lotr.common.skill.feats;

import lotr.common.skill.Feat;
import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

/**
 * Passive feat dispatched every tick. The apply body is empty, so nothing is changed yet.
 */
public class CarefulCavalierFeat extends Feat implements IPassivePerk {

    public CarefulCavalierFeat(String name, int previousPerkId, int id) {
        super(name, previousPerkId, id);

    }

    @Override
    public void apply(Event event, PlayerEntity player) {

    }

    @Override
    public PassiveEffectType getAffectionType() {
        return PassiveEffectType.ON_TICK;
    }
}
