// Stand-in for Minecraft's firework rocket entity shot from a crossbow.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * This rocket has no lifetime and never explodes, unlike Minecraft's rocket.
 */
public class FireworkRocketEntity extends ProjectileEntity {
    private final ItemStack stack;
    private final boolean shotAtAngle;

    public FireworkRocketEntity(World world, ItemStack stack, Entity shooter, double x, double y, double z, boolean shotAtAngle) {
        super(EntityType.field_200789_c, world);
        this.stack = stack.func_77946_l();
        this.shotAtAngle = shotAtAngle;
        func_212361_a(shooter);
        func_70107_b(x, y, z);
    }
}
