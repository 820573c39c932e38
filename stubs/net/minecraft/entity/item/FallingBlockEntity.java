// Stand-in for Minecraft's falling block entity.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class FallingBlockEntity extends Entity {
    public FallingBlockEntity(World world) {
        super(null, world);
    }
}
