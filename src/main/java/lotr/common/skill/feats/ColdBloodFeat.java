/*
 * Heals the player 1 health, half a heart, whenever the block dispatch fires.
 */
package lotr.common.skill.feats;

import lotr.common.skill.Feat;
import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

/**
 * Passive feat dispatched on blocking.
 */
public class ColdBloodFeat extends Feat implements IPassivePerk {

    public ColdBloodFeat(String name, int requiredPerkId, int id) {
        super(name, requiredPerkId, id);
    }

    /**
     * The event is never inspected, so every dispatched block heals, whatever was blocked.
     */
    @Override
    public void apply(Event event, PlayerEntity player) {
        // A calm block heals 1 health.
        player.func_70691_i(1F);
    }

    @Override
    public PassiveEffectType getAffectionType() {
        return PassiveEffectType.ON_BLOCK;
    }
}
