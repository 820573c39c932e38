package lotr.common.skill.feats;

import lotr.common.skill.Feat;
import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

/**
 * Passive feat dispatched when an effect is applied. The apply body is empty, so nothing is
 * changed yet.
 */
public class SteelLiverFeat extends Feat implements IPassivePerk {

    public SteelLiverFeat(String name, int previousPerkId, int id) {
        super(name, previousPerkId, id);
    }

    @Override
    public void apply(Event event, PlayerEntity player) {

    }

    @Override
    public PassiveEffectType getAffectionType() {
        return PassiveEffectType.ON_APPLY_EFFECT;
    }
}
