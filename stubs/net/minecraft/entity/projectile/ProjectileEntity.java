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

    /** shoot from the shooter's rotation: the direction of the pitch and yaw, plus the shooter's motion. */
    public void func_234612_a_(Entity shooter, float pitch, float yaw, float roll, float velocity, float inaccuracy) {
        float rad = (float) Math.PI / 180.0F;
        float x = -net.minecraft.util.math.MathHelper.func_76126_a(yaw * rad) * net.minecraft.util.math.MathHelper.func_76134_b(pitch * rad);
        float y = -net.minecraft.util.math.MathHelper.func_76126_a((pitch + roll) * rad);
        float z = net.minecraft.util.math.MathHelper.func_76134_b(yaw * rad) * net.minecraft.util.math.MathHelper.func_76134_b(pitch * rad);
        func_70186_c(x, y, z, velocity, inaccuracy);
    }
}
