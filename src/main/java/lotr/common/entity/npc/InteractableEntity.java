/*
 * Supplies default checks for whether a player may interact with an NPC: the NPC must not be
 * fighting the player, and the player's alignment with the NPC's faction must be at least the
 * given level.
 */
package lotr.common.entity.npc;

import lotr.common.data.AlignmentDataModule;
import lotr.common.data.LOTRLevelData;
import lotr.common.fac.AlignmentPredicates;
import lotr.common.fac.Faction;

import net.minecraft.entity.player.PlayerEntity;

public interface InteractableEntity {
    
    
    public default boolean isFriendlyAndAlignedWithLevel(PlayerEntity player, NPCEntity entity, float level) {
        // Both checks are worked out before they are combined, so the alignment data is looked up
        // even when the NPC is fighting the player.
        boolean friendly = isFriendly(player, entity);
        boolean alignedtwithLevel = isAlignedWithLevel(player, entity, level);
        return friendly && alignedtwithLevel;
    }
    
    public default boolean isFriendly(PlayerEntity player, NPCEntity entity) {
        return entity.isNotFighting(player);
    }
    
    public default boolean isAlignedWithLevel(PlayerEntity player, NPCEntity entity, float level) {
        AlignmentDataModule alignmentData= LOTRLevelData.getSidedData(player).getAlignmentData();
        Faction faction = entity.getFaction();
        return alignmentData.hasAlignment(faction, AlignmentPredicates.greaterThanOrEqual(level));
    }
}
