/*
 * Longsword perk that runs on the player's attacks and gives back one guard (block) point per hit.
 */
package lotr.common.skill.longsword;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.WeaponPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import lotr.common.data.LOTRLevelData;

public class ResolutenessPerk extends WeaponPerk implements IPassivePerk {

    public ResolutenessPerk(String name, int previousPerkId, int expCost, int id) {
        super(Type.LONGSWORD, name, previousPerkId, expCost, id);
    }

    /**
     * No point is regained when the longsword type's applicability check fails for the player.
     * Each hurt event yields exactly one point, however much damage it carried.
     */
    @Override
    public void apply(Event event, PlayerEntity player) {
        // Each longsword hit wins back a guard point.
        if (event instanceof LivingHurtEvent && getType().isApplicable(player)) LOTRLevelData.getSidedData(player).getCombatData().regainBlock(1);
    }

    @Override
    public PassiveEffectType getAffectionType() {
        return PassiveEffectType.ON_ATTACK;
    }
}
