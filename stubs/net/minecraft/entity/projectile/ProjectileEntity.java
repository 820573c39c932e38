// Stand-in for Minecraft's projectile: the entity that shot it.
package net.minecraft.entity.projectile;

import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public abstract class ProjectileEntity extends Entity {
    private UUID ownerId;
    private Entity owner;

    protected ProjectileEntity(EntityType<? extends ProjectileEntity> type, World world) {
        super(type, world);
    }

    public void func_212361_a(Entity owner) {
        this.owner = owner;
        this.ownerId = owner == null ? null : owner.func_110124_au();
    }

    public Entity func_234616_v_() {
        return owner;
    }

    /** shoot: sets the motion toward the direction. */
    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) {
        func_213317_d(new net.minecraft.util.math.vector.Vector3d(x, y, z).func_72432_b().func_186678_a(velocity));
    }

    protected void func_213868_a(net.minecraft.util.math.EntityRayTraceResult result) {
    }

    protected void func_230299_a_(net.minecraft.util.math.BlockRayTraceResult result) {
    }
}
