/*
 * Optional alternate use for a skill, with a fervor modifier defaulting to zero.
 */
package lotr.common.skill;

import net.minecraft.entity.player.PlayerEntity;

public interface IHasAltCast {

    boolean useAlt(PlayerEntity player);

    default int getAltFervorMod(PlayerEntity player) {
        return 0;
    }

}
