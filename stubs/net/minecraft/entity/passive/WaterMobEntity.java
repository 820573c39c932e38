// Stand-in for Minecraft's water creature.
package net.minecraft.entity.passive;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public abstract class WaterMobEntity extends CreatureEntity {
    protected WaterMobEntity(EntityType<? extends WaterMobEntity> type, World world) {
        super(type, world);
    }
}
