// Stand-in for Minecraft's creature.
package net.minecraft.entity;

import net.minecraft.world.World;

/**
 * Minecraft's path weighting and leash pulling are left out here.
 */
public abstract class CreatureEntity extends MobEntity {
    protected CreatureEntity(EntityType<? extends CreatureEntity> type, World world) {
        super(type, world);
    }
}
