// Stand-in for Minecraft's projectile: the entity that shot it, and its flight: each tick it moves by its motion and falls, and the first block or living entity in the way is its impact.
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
        // Only the cached owner is returned; Minecraft also looks the owner up by its stored id.
        return owner;
    }

    /** shoot: sets the motion toward the direction. */
    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) {
        // The inaccuracy is ignored and no rotation is set, unlike Minecraft, which adds random
        // spread scaled by it.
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
        // The shooter's motion is not added, unlike Minecraft, which adds it to the result.
        func_70186_c(x, y, z, velocity, inaccuracy);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (field_70170_p.func_201670_d() || !isFlying()) return;
        net.minecraft.util.math.vector.Vector3d start = func_213303_ch();
        net.minecraft.util.math.vector.Vector3d end = start.func_178787_e(func_213322_ci());
        net.minecraft.util.math.RayTraceResult hit = field_70170_p.func_217299_a(new net.minecraft.util.math.RayTraceContext(start, end, net.minecraft.util.math.RayTraceContext.BlockMode.COLLIDER, net.minecraft.util.math.RayTraceContext.FluidMode.NONE, this));
        if (hit.func_216346_c() != net.minecraft.util.math.RayTraceResult.Type.MISS) end = hit.func_216347_e();
        net.minecraft.util.math.EntityRayTraceResult entityHit = func_213866_a(start, end);
        if (entityHit != null) hit = entityHit;
        func_70107_b(end.field_72450_a, end.field_72448_b, end.field_72449_c);
        // Drag stays 0.99 in water too, where Minecraft slows projectiles more.
        func_213317_d(func_213322_ci().func_186678_a(0.99D).func_72441_c(0.0D, -func_70185_h(), 0.0D));
        if (hit.func_216346_c() != net.minecraft.util.math.RayTraceResult.Type.MISS) func_70227_a(hit);
    }

    protected boolean isFlying() {
        return func_70089_S();
    }

    /** getGravityVelocity */
    protected float func_70185_h() {
        return 0.03F;
    }

    /** The first living entity but the shooter along the way. */
    protected net.minecraft.util.math.EntityRayTraceResult func_213866_a(net.minecraft.util.math.vector.Vector3d start, net.minecraft.util.math.vector.Vector3d end) {
        net.minecraft.util.math.vector.Vector3d step = end.func_178788_d(start);
        int steps = (int) Math.ceil(step.func_72433_c() * 8);
        // Only living entities are candidates; Minecraft's projectiles can also hit others, such
        // as boats.
        java.util.List<net.minecraft.entity.LivingEntity> near = field_70170_p.func_217357_a(net.minecraft.entity.LivingEntity.class, func_174813_aQ().func_186662_g(step.func_72433_c() + 1.0D));
        for (int i = 0; i <= steps; i++) {
            net.minecraft.util.math.vector.Vector3d p = start.func_178787_e(step.func_186678_a(steps == 0 ? 0 : (double) i / steps));
            for (net.minecraft.entity.LivingEntity e : near) {
                if (e != owner && e.func_70089_S() && e.func_174813_aQ().func_186662_g(0.3D).func_72318_a(p)) return new net.minecraft.util.math.EntityRayTraceResult(e, p);
            }
        }
        return null;
    }

    /** onImpact: dispatches to the entity or block hit. */
    protected void func_70227_a(net.minecraft.util.math.RayTraceResult result) {
        if (result.func_216346_c() == net.minecraft.util.math.RayTraceResult.Type.ENTITY) func_213868_a((net.minecraft.util.math.EntityRayTraceResult) result);
        else if (result.func_216346_c() == net.minecraft.util.math.RayTraceResult.Type.BLOCK) func_230299_a_((net.minecraft.util.math.BlockRayTraceResult) result);
    }
}
