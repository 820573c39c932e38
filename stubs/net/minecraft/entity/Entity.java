// Stand-in for Minecraft's entity: keeps its world, position, id, tick count and riding state.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public abstract class Entity {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    public World field_70170_p;
    public int field_70173_aa;
    protected final Random field_70146_Z = new Random();
    protected UUID field_96093_i = UUID.randomUUID();
    private final int entityId = NEXT_ID.incrementAndGet();
    private final EntityType<?> type;
    private double posX, posY, posZ;
    private Vector3d motion = Vector3d.field_186680_a;
    public float field_70177_z;
    public float field_70125_A;
    public boolean field_70128_L;
    private Entity ridingEntity;
    private final List<Entity> passengers = new ArrayList<>();
    protected boolean field_70122_E;
    public float field_70143_R;
    public int field_70172_ad;
    private int fireTicks;

    public Entity(EntityType<?> type, World world) {
        this.type = type;
        this.field_70170_p = world;
    }

    public EntityType<?> func_200600_R() {
        return type;
    }

    /** tick */
    public void func_70071_h_() {
        field_70173_aa++;
        if (fireTicks > 0) {
            if (fireTicks % 20 == 0) func_70097_a(DamageSource.field_76370_b, 1.0F);
            fireTicks--;
        }
    }

    public int func_145782_y() {
        return entityId;
    }

    public UUID func_110124_au() {
        return field_96093_i;
    }

    public void func_184221_a(UUID id) {
        field_96093_i = id;
    }

    public World func_130014_f_() {
        return field_70170_p;
    }

    public double func_226277_ct_() {
        return posX;
    }

    public double func_226278_cu_() {
        return posY;
    }

    public double func_226281_cx_() {
        return posZ;
    }

    public double func_226282_d_(double scale) {
        return posX + (2.0 * field_70146_Z.nextDouble() - 1.0) * scale;
    }

    public double func_226287_g_(double scale) {
        return posZ + (2.0 * field_70146_Z.nextDouble() - 1.0) * scale;
    }

    public void func_70107_b(double x, double y, double z) {
        posX = x;
        posY = y;
        posZ = z;
    }

    public void func_70634_a(double x, double y, double z) {
        func_70107_b(x, y, z);
    }

    public Vector3d func_213303_ch() {
        return new Vector3d(posX, posY, posZ);
    }

    public BlockPos func_233580_cy_() {
        return new BlockPos(posX, posY, posZ);
    }

    public AxisAlignedBB func_174813_aQ() {
        return new AxisAlignedBB(posX - 0.3, posY, posZ - 0.3, posX + 0.3, posY + 1.8, posZ + 0.3);
    }

    public Vector3d func_213322_ci() {
        return motion;
    }

    public void func_213317_d(Vector3d motion) {
        this.motion = motion;
    }

    public void func_213293_j(double x, double y, double z) {
        motion = new Vector3d(x, y, z);
    }

    public boolean func_233570_aj_() {
        return field_70122_E;
    }

    public void func_230245_c_(boolean onGround) {
        field_70122_E = onGround;
    }

    public double func_70068_e(Entity other) {
        double dx = posX - other.posX, dy = posY - other.posY, dz = posZ - other.posZ;
        return dx * dx + dy * dy + dz * dz;
    }

    public double func_195048_a(Vector3d v) {
        double dx = posX - v.field_72450_a, dy = posY - v.field_72448_b, dz = posZ - v.field_72449_c;
        return dx * dx + dy * dy + dz * dz;
    }

    public float func_70032_d(Entity other) {
        return (float) Math.sqrt(func_70068_e(other));
    }

    public boolean func_70089_S() {
        return !field_70128_L;
    }

    public void func_70106_y() {
        field_70128_L = true;
    }

    public Entity func_184187_bx() {
        return ridingEntity;
    }

    public List<Entity> func_184188_bt() {
        return passengers;
    }

    public boolean func_184220_m(Entity vehicle) {
        ridingEntity = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    public void func_184210_p() {
        if (ridingEntity != null) ridingEntity.passengers.remove(this);
        ridingEntity = null;
    }

    /** removePassengers */
    public void func_184226_ay() {
        for (Entity p : new ArrayList<>(passengers)) p.func_184210_p();
    }

    public boolean func_184218_aH() {
        return ridingEntity != null;
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    public boolean func_70027_ad() {
        return fireTicks > 0;
    }

    /** setFire: burns for the given seconds. */
    public void func_70015_d(int seconds) {
        fireTicks = Math.max(fireTicks, seconds * 20);
    }

    public void func_70066_B() {
        fireTicks = 0;
    }

    public boolean func_70090_H() {
        return false;
    }

    public boolean func_184207_aI() {
        return !passengers.isEmpty();
    }

    public net.minecraft.util.SoundCategory func_184176_by() {
        return net.minecraft.util.SoundCategory.NEUTRAL;
    }

    /** getLookVec, from yaw and pitch. */
    public Vector3d func_70040_Z() {
        float pitch = field_70125_A * ((float) Math.PI / 180F), yaw = -field_70177_z * ((float) Math.PI / 180F);
        double cosPitch = Math.cos(pitch);
        return new Vector3d(Math.sin(yaw) * cosPitch, -Math.sin(pitch), Math.cos(yaw) * cosPitch);
    }

    public double func_226280_cw_() {
        return posY + func_213302_cg() * 0.85;
    }

    public boolean func_225503_b_(float distance, float damageMultiplier) {
        return false;
    }

    @Override
    public String toString() {
        return String.format(java.util.Locale.ROOT, "%s['%s'/%d, x=%.2f, y=%.2f, z=%.2f]", getClass().getSimpleName(), func_200200_C_().getString(), entityId, posX, posY, posZ);
    }

    public ITextComponent func_200200_C_() {
        return new StringTextComponent(getClass().getSimpleName());
    }

    public ITextComponent func_145748_c_() {
        return func_200200_C_();
    }

    public void func_145747_a(ITextComponent message, UUID sender) {
    }

    public boolean func_70093_af() {
        return false;
    }

    public float func_213311_cf() {
        return 0.6F;
    }

    public float func_213302_cg() {
        return 1.8F;
    }
}
