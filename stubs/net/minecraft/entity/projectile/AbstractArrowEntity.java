// Stand-in for Minecraft's arrow: who shot it, whether it can be picked up, and the impact hooks (it does not fly here).
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public abstract class AbstractArrowEntity extends ProjectileEntity implements lotr.common.entity.projectile.CustomArrowEntity {
    public enum PickupStatus { DISALLOWED, ALLOWED, CREATIVE_ONLY }

    public PickupStatus field_70251_a = PickupStatus.DISALLOWED;
    protected boolean field_70254_i;
    private byte pierceLevel;

    protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, World world) {
        super(type, world);
    }

    protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, double x, double y, double z, World world) {
        this(type, world);
        func_70107_b(x, y, z);
    }

    protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, LivingEntity shooter, World world) {
        this(type, shooter.func_226277_ct_(), shooter.func_226280_cw_() - 0.1, shooter.func_226281_cx_(), world);
        func_212361_a(shooter);
    }

    public void func_213872_b(byte level) {
        pierceLevel = level;
    }

    public byte func_213874_s() {
        return pierceLevel;
    }


    /** onImpact: dispatches to the entity or block hit. */
    protected void func_70227_a(RayTraceResult result) {
        if (result.func_216346_c() == RayTraceResult.Type.ENTITY) func_213868_a((EntityRayTraceResult) result);
        else if (result.func_216346_c() == RayTraceResult.Type.BLOCK) func_230299_a_((BlockRayTraceResult) result);
    }

    @Override
    protected void func_230299_a_(BlockRayTraceResult result) {
        field_70254_i = true;
    }

    protected EntityRayTraceResult func_213866_a(Vector3d start, Vector3d end) {
        return null;
    }

    protected SoundEvent func_213867_k() {
        return SoundEvents.field_187539_bB;
    }

    protected float func_203044_p() {
        return 0.6F;
    }

    protected ItemStack func_184550_j() {
        return ItemStack.field_190927_a;
    }

    /** arrowHit: after the arrow hurt a living entity. */
    protected void func_184548_a(LivingEntity living) {
    }

    // The mod's ArrowEntityMixin adds the base damage to every arrow.
    private float baseDamage;
    private boolean critical;

    @Override
    public void setBasicDamage(float damage) {
        baseDamage = damage;
    }

    @Override
    public float getBasicDamage() {
        return baseDamage;
    }

    /** setIsCritical */
    public void func_70243_d(boolean critical) {
        this.critical = critical;
    }

    public boolean func_70241_g() {
        return critical;
    }
}
