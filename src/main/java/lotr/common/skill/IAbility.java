/*
 * Usable skill whose fervor requirement drops from 100 to 7 once the player's learned perk ids
 * include this ability's own id.
 */
package lotr.common.skill;

import lotr.common.data.LOTRLevelData;

import net.minecraft.entity.player.PlayerEntity;

import org.apache.commons.lang3.ArrayUtils;

public interface IAbility extends ISkill {

    default int getFervorRequired(PlayerEntity player) {
        if (ArrayUtils.contains(LOTRLevelData.getSidedData(player).getCombatData().getPerkIds(), this.getId()))
            return 7;
        return 100;
    }

    boolean use(PlayerEntity player);

}
