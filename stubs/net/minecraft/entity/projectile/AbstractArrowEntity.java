// Stand-in for Minecraft's arrow: who shot it, whether it can be picked up (by a player touching it in the ground), its time in the ground, the impact hooks and the damage of its hit.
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
    public int field_184552_b;
    private int life;
    private boolean noClip;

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


    @Override
    protected void func_230299_a_(BlockRayTraceResult result) {
        field_70254_i = true;
    }

    @Override
    protected boolean isFlying() {
        return super.isFlying() && !field_70254_i && !noClip;
    }

    @Override
    protected float func_70185_h() {
        return 0.05F;
    }

    protected SoundEvent func_213867_k() {
        return SoundEvents.field_187539_bB;
    }

    protected float func_203044_p() {
        return 0.6F;
    }

    protected ItemStack func_184550_j() {
        // Empty here, where Minecraft's arrows give their item; an empty stack never fits the
        // inventory, so allowed pickup fails.
        return ItemStack.field_190927_a;
    }

    /** arrowHit: after the arrow hurt a living entity. */
    protected void func_184548_a(LivingEntity living) {
    }

    /**
     * onEntityHit: the entity takes the arrow's damage, credited to its shooter, in the amount the
     * mod's ArrowEntityMixin hands to the hurt call as the woven class does: the base damage (4
     * when unset), times 1.5 for a critical arrow, else half. A hurt living entity takes the
     * arrow's effects; the arrow is spent unless it pierces. An arrow that does not hurt bounces.
     */
    @Override
    protected void func_213868_a(EntityRayTraceResult result) {
        Entity target = result.func_216348_a();
        Entity shooter = func_234616_v_();
        if (getBasicDamage() == 0) setBasicDamage(4F);
        // Speed plays no part here; in Minecraft the damage grows with the arrow's speed.
        float damage = critical ? getBasicDamage() * 1.5F : getBasicDamage() * 0.5F;
        if (target.func_70097_a(net.minecraft.util.DamageSource.func_203096_a(this, shooter == null ? this : shooter), damage)) {
            if (target instanceof LivingEntity) func_184548_a((LivingEntity) target);
            if (pierceLevel <= 0) func_70106_y();
        } else {
            func_213317_d(func_213322_ci().func_186678_a(-0.1D));
        }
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

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (field_70254_i) {
            field_184552_b++;
            func_225516_i_();
        }
    }

    /** tickDespawn: an arrow lies a minute in the ground. */
    protected void func_225516_i_() {
        if (++life >= 1200) func_70106_y();
    }

    public boolean func_203047_q() {
        return noClip;
    }

    public void func_203045_n(boolean noClip) {
        this.noClip = noClip;
    }

    /** onCollideWithPlayer: a player touching a stuck arrow picks it up, if it may. */
    @Override
    public void func_70100_b_(net.minecraft.entity.player.PlayerEntity player) {
        if (field_70170_p.func_201670_d() || !field_70254_i && !noClip) return;
        boolean pickup = field_70251_a == PickupStatus.ALLOWED || field_70251_a == PickupStatus.CREATIVE_ONLY && player.field_71075_bZ.field_75098_d
                || noClip && func_234616_v_() != null && func_234616_v_().func_110124_au().equals(player.func_110124_au());
        if (field_70251_a == PickupStatus.ALLOWED && !player.field_71071_by.func_70441_a(func_184550_j())) pickup = false;
        if (pickup) {
            player.func_71001_a(this, 1);
            func_70106_y();
        }
    }
}
