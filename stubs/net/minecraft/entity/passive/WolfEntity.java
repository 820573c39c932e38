// Stand-in for Minecraft's wolf.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class WolfEntity extends TameableEntity {
    public WolfEntity(EntityType<? extends WolfEntity> type, World world) {
        super(type, world);
    }
}
