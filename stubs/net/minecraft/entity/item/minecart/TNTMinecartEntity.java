// Stand-in for Minecraft's TNT minecart.
package net.minecraft.entity.item.minecart;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class TNTMinecartEntity extends Entity {
    public TNTMinecartEntity(EntityType<? extends TNTMinecartEntity> type, World world) {
        super(type, world);
    }
}
