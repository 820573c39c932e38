// Stand-in for Minecraft's primed TNT: who lit it.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public class TNTEntity extends Entity {
    private final LivingEntity igniter;

    public TNTEntity(World world, double x, double y, double z, LivingEntity igniter) {
        super(null, world);
        this.igniter = igniter;
        // Unlike Minecraft, no 80-tick fuse or random push is set.
        func_70107_b(x, y, z);
    }

    public LivingEntity func_94083_c() {
        return igniter;
    }
}
