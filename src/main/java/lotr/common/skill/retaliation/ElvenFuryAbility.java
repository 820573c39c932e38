/*
 * Faction ability that gives the player the elven fury effect for 300 ticks (15 seconds) and costs
 * one fervor more than the base amount.
 */
package lotr.common.skill.retaliation;

import lotr.common.init.LOTREffects;
import lotr.common.skill.FactionAbility;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;

public class ElvenFuryAbility extends FactionAbility {

    public ElvenFuryAbility(String name, int previousPerkId, int expCost, int id) {
        super(id, expCost, previousPerkId, name);
    }

    @Override
    public int getFervorRequired(PlayerEntity player) {
        return super.getFervorRequired(player) + 1;
    }

    /**
     * use reports success without checking anything, so the ability never fails once it is cast.
     */
    @Override
    public boolean use(PlayerEntity player) {
        player.func_195064_c(new EffectInstance(LOTREffects.ELVEN_FURY, 300));
        return true;
    }
}
