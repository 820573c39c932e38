// Stand-in for Minecraft's entity: keeps its world, position, id, tick count and riding state; it burns unless immune to fire.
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
    private int entityId = NEXT_ID.incrementAndGet();
    private final EntityType<?> type;
    private double posX, posY, posZ;
    private Vector3d motion = Vector3d.field_186680_a;
    /** lastTickPosX, Y, Z: where the entity was when its last tick began. */
    public double field_70142_S, field_70136_U;
    public float field_70177_z;
    public float field_70125_A;
    public boolean field_70128_L;
    private Entity ridingEntity;
    private final List<Entity> passengers = new ArrayList<>();
    protected boolean field_70122_E;
    public float field_70143_R;
    public int field_70172_ad;
    private int fireTicks;

    protected final net.minecraft.network.datasync.EntityDataManager field_70180_af = new net.minecraft.network.datasync.EntityDataManager(this);

    public Entity(EntityType<?> type, World world) {
        this.type = type;
        this.field_70170_p = world;
        func_70088_a();
    }

    /** registerData */
    protected void func_70088_a() {
    }

    public net.minecraft.network.datasync.EntityDataManager func_184212_Q() {
        return field_70180_af;
    }

    public void func_145769_d(int id) {
        entityId = id;
    }

    /** The block position the entity stands in. */
    public BlockPos func_226268_ag_() {
        return func_233580_cy_();
    }

    public EntityType<?> func_200600_R() {
        return type;
    }

    /** tick */
    public void func_70071_h_() {
        field_70142_S = posX;
        field_70137_T = posY;
        field_70136_U = posZ;
        field_70173_aa++;
        // Fire counts down here wherever the entity is; Minecraft also puts it out in water.
        if (fireTicks > 0 && func_230279_az_()) {
            fireTicks = Math.max(0, fireTicks - 4);
        } else if (fireTicks > 0) {
            if (fireTicks % 20 == 0) func_70097_a(DamageSource.field_76370_b, 1.0F);
            fireTicks--;
        }
    }

    /** updateRidden: a rider's tick, after its mount's; it is then placed on the mount. */
    public void func_70098_U() {
        func_213317_d(Vector3d.field_186680_a);
        func_70071_h_();
        if (ridingEntity != null) ridingEntity.func_184232_k(this);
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
        // This and the Z version below scale the offset by the factor alone; Minecraft's also
        // multiply it by the entity's width.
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
        // A fixed 0.6 by 1.8 box for every entity here; Minecraft sizes it from the entity's
        // dimensions.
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
        if (vehicle == this || !vehicle.func_184219_q(this)) return false;
        // An entity already riding something is not taken off its old mount here, as Minecraft
        // does first.
        ridingEntity = vehicle;
        vehicle.func_184200_o(this);
        return true;
    }

    public void func_184210_p() {
        if (ridingEntity != null) ridingEntity.func_184225_p(this);
        ridingEntity = null;
    }

    /** removePassengers */
    public void func_184226_ay() {
        for (Entity p : new ArrayList<>(passengers)) p.func_184210_p();
    }

    public float field_70126_B;
    public float field_70127_C;
    public boolean field_70145_X;
    public boolean field_70158_ak;
    public float field_70138_W = 0.6F;
    private float rotationYawHead;
    private boolean invisible;
    private boolean noGravity;
    private boolean invulnerable;

    /** isInRangeToRender3d: drawing does not happen here. */
    public boolean func_145770_h(double x, double y, double z) {
        return true;
    }

    public void func_174828_a(BlockPos pos, float yaw, float pitch) {
        func_70080_a(pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D, yaw, pitch);
    }

    /** The offset, at the yaw, that puts something of the other width just clear of this width. */
    protected static Vector3d func_233559_a_(double width, double otherWidth, float yaw) {
        double d = (width + otherWidth + 1.0E-5D) / 2.0D;
        double rad = Math.toRadians(yaw);
        // Minecraft also divides both parts by the larger of the sine and cosine: at yaw 45 with
        // widths 0.6 and 0.6 this gives about (-0.42, 0, 0.42) where Minecraft gives (-0.6, 0,
        // 0.6).
        return new Vector3d(-Math.sin(rad) * d, 0.0D, Math.cos(rad) * d);
    }

    /** playSound: sounds are not heard here. */
    public void func_184185_a(net.minecraft.util.SoundEvent sound, float volume, float pitch) {
    }

    public float func_70079_am() {
        return rotationYawHead;
    }

    public void func_70034_d(float yaw) {
        rotationYawHead = yaw;
    }

    public void func_181013_g(float yaw) {
    }

    protected void func_70101_b(float yaw, float pitch) {
        field_70177_z = yaw % 360.0F;
        field_70125_A = pitch % 360.0F;
    }

    public void func_70080_a(double x, double y, double z, float yaw, float pitch) {
        func_70107_b(x, y, z);
        func_70101_b(yaw, pitch);
    }

    public void func_180426_a(double x, double y, double z, float yaw, float pitch, int steps, boolean teleport) {
        func_70080_a(x, y, z, yaw, pitch);
    }

    public void func_213312_b(double x, double y, double z) {
    }

    /**
     * move: by the offset; only a solid block met going down stops the entity, which lands on it
     * (then the fall is settled, as updateFallState does). The entity is asked whether it collides
     * with each entity its box touches.
     */
    public void func_213315_a(net.minecraft.entity.MoverType type, Vector3d offset) {
        double oldY = posY, y = posY + offset.field_72448_b;
        BlockPos below = new BlockPos(posX + offset.field_72450_a, Math.floor(y), posZ + offset.field_72449_c);
        boolean landed = offset.field_72448_b < 0 && field_70170_p != null && field_70170_p.func_180495_p(below).func_185904_a().func_76220_a();
        if (landed) y = below.func_177956_o() + 1;
        func_70107_b(posX + offset.field_72450_a, y, posZ + offset.field_72449_c);
        if (offset.field_72448_b != 0) {
            field_70122_E = landed;
            func_184231_a(y - oldY, landed, field_70170_p.func_180495_p(below), below);
        }
        if (field_70170_p != null && !field_70170_p.func_201670_d()) {
            net.minecraft.util.math.AxisAlignedBB box = func_174813_aQ().func_186662_g(1.0E-7D);
            field_70170_p.func_175647_a(Entity.class, box, e -> e != this && e.func_174813_aQ().func_72326_a(box)).forEach(this::func_241849_j);
        }
    }

    public void func_70018_K() {
    }

    protected void func_145775_I() {
    }

    /** updateFallState: falling adds to the fall distance; on landing the fall is settled (func_225503_b_) and forgotten. */
    protected void func_184231_a(double y, boolean onGround, net.minecraft.block.BlockState state, BlockPos pos) {
        if (onGround) {
            // The fall goes straight to the entity here; Minecraft passes it through the block
            // landed on first.
            if (field_70143_R > 0.0F) func_225503_b_(field_70143_R, 1.0F);
            field_70143_R = 0.0F;
        } else if (y < 0.0D) {
            field_70143_R -= (float) y;
        }
    }

    public boolean func_180431_b(DamageSource source) {
        // Damage from a creative player is refused here too, unlike Minecraft, which lets it
        // through.
        return invulnerable && source != DamageSource.field_76380_i;
    }

    public void func_184224_h(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public void func_82142_c(boolean invisible) {
        this.invisible = invisible;
    }

    public boolean func_82150_aj() {
        return invisible;
    }

    public boolean func_98034_c(net.minecraft.entity.player.PlayerEntity player) {
        // The player is ignored here; Minecraft lets spectators, and teammates who can see
        // friendly invisibles, see the entity.
        return func_82150_aj();
    }

    public void func_189654_d(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public boolean func_70104_M() {
        return false;
    }

    public boolean func_241845_aY() {
        return false;
    }

    public boolean func_70067_L() {
        return false;
    }

    public void func_70108_f(Entity other) {
    }

    public boolean func_230279_az_() {
        // Always false here, so every entity takes fire damage; Minecraft reads this from the
        // entity type.
        return false;
    }

    public boolean func_190530_aW() {
        return false;
    }

    public boolean func_184222_aU() {
        return true;
    }

    public boolean func_180427_aV() {
        return false;
    }

    public boolean func_145773_az() {
        return false;
    }

    protected boolean func_225502_at_() {
        return true;
    }

    public net.minecraft.block.material.PushReaction func_184192_z() {
        return net.minecraft.block.material.PushReaction.NORMAL;
    }

    public net.minecraft.item.ItemStack getPickedResult(net.minecraft.util.math.RayTraceResult target) {
        return net.minecraft.item.ItemStack.field_190927_a;
    }

    public net.minecraft.network.IPacket<?> func_213297_N() {
        return new net.minecraft.network.play.server.SSpawnObjectPacket(this);
    }

    public void func_174812_G() {
        func_70106_y();
    }

    public double func_70042_X() {
        return func_213302_cg() * 0.75;
    }

    public double func_70033_W() {
        return 0.0;
    }

    public boolean func_208600_a(Object fluidTag) {
        return false;
    }

    public String func_189512_bd() {
        return field_96093_i.toString();
    }

    public net.minecraft.server.MinecraftServer func_184102_h() {
        return field_70170_p.func_73046_m();
    }

    /** Whether the other entity rides this one or this one rides it, directly or not. */
    public boolean func_184223_x(Entity other) {
        for (Entity p : passengers) if (p == other || p.func_184223_x(other)) return true;
        return false;
    }

    public boolean func_200601_bK() {
        return !passengers.isEmpty();
    }

    public Entity func_184179_bs() {
        // The first passenger controls any entity here; Minecraft's base entity has none, and
        // types such as boats and horses give one.
        return passengers.isEmpty() ? null : passengers.get(0);
    }

    public boolean func_184186_bw() {
        return func_184179_bs() instanceof net.minecraft.entity.player.PlayerEntity;
    }

    public boolean func_184196_w(Entity passenger) {
        return passengers.contains(passenger);
    }

    protected boolean func_184228_n(Entity vehicle) {
        return true;
    }

    protected boolean func_184219_q(Entity passenger) {
        return passengers.isEmpty();
    }

    public boolean func_241849_j(Entity passenger) {
        return true;
    }

    protected void func_184200_o(Entity passenger) {
        passengers.add(passenger);
    }

    protected void func_184225_p(Entity passenger) {
        passengers.remove(passenger);
    }

    public void func_184232_k(Entity passenger) {
        if (func_184196_w(passenger)) passenger.func_70107_b(posX, posY + func_70042_X() + passenger.func_70033_W(), posZ);
    }

    public void func_184190_l(Entity passenger) {
    }

    public Vector3d func_230268_c_(LivingEntity passenger) {
        return new Vector3d(posX, func_174813_aQ().field_72337_e, posZ);
    }

    public boolean func_184218_aH() {
        return ridingEntity != null;
    }

    /** processInitialInteract: a player's right-click on the entity. */
    public net.minecraft.util.ActionResultType func_184230_a(net.minecraft.entity.player.PlayerEntity player, net.minecraft.util.Hand hand) {
        return net.minecraft.util.ActionResultType.PASS;
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    public boolean func_70027_ad() {
        return fireTicks > 0;
    }

    /** setFire: burns for the given seconds. */
    public void func_70015_d(int seconds) {
        // Fire Protection does not shorten the time here, as it does for living entities in
        // Minecraft.
        fireTicks = Math.max(fireTicks, seconds * 20);
    }

    public void func_70066_B() {
        fireTicks = 0;
    }

    /** isInWater: the block at the entity's position holds water. */
    public boolean func_70090_H() {
        return field_70170_p != null && field_70170_p.func_204610_c(func_233580_cy_()).func_206884_a(net.minecraft.tags.FluidTags.field_206959_a);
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
        // Riders are not given the fall here, as Minecraft gives it to them.
        return false;
    }

    @Override
    public String toString() {
        return String.format(java.util.Locale.ROOT, "%s['%s'/%d, x=%.2f, y=%.2f, z=%.2f]", getClass().getSimpleName(), func_200200_C_().getString(), entityId, posX, posY, posZ);
    }

    private ITextComponent customName;

    public void func_200203_b(ITextComponent name) {
        customName = name;
    }

    public ITextComponent func_200201_e() {
        return customName;
    }

    public boolean func_145818_k_() {
        return customName != null;
    }

    /** writeAdditional: the subclass's own saved data. */
    protected void func_213281_b(net.minecraft.nbt.CompoundNBT nbt) {
    }

    /** readAdditional */
    protected void func_70037_a(net.minecraft.nbt.CompoundNBT nbt) {
    }

    /** writeWithoutTypeId: position, id, name and the subclass's data. */
    public net.minecraft.nbt.CompoundNBT func_189511_e(net.minecraft.nbt.CompoundNBT nbt) {
        // Position is saved as three doubles and the name as plain text here; Minecraft saves a
        // Pos list, a JSON name and more.
        nbt.func_74780_a("PosX", posX);
        nbt.func_74780_a("PosY", posY);
        nbt.func_74780_a("PosZ", posZ);
        nbt.func_186854_a("UUID", field_96093_i);
        if (customName != null) nbt.func_74778_a("CustomName", customName.getString());
        func_213281_b(nbt);
        return nbt;
    }

    /** read */
    public void func_70020_e(net.minecraft.nbt.CompoundNBT nbt) {
        func_70107_b(nbt.func_74769_h("PosX"), nbt.func_74769_h("PosY"), nbt.func_74769_h("PosZ"));
        if (nbt.func_186855_b("UUID")) field_96093_i = nbt.func_186857_a("UUID");
        if (nbt.func_74764_b("CustomName")) customName = new StringTextComponent(nbt.func_74779_i("CustomName"));
        func_70037_a(nbt);
    }

    public ITextComponent func_200200_C_() {
        // The simple class name here; Minecraft gives the entity type's translated name.
        return new StringTextComponent(getClass().getSimpleName());
    }

    public ITextComponent func_145748_c_() {
        return customName != null ? customName : func_200200_C_();
    }

    public void func_145747_a(ITextComponent message, UUID sender) {
    }

    public boolean func_70093_af() {
        // Always false here; Minecraft reads the sneaking flag from the entity's synced data.
        return false;
    }

    public float func_213311_cf() {
        // This width and the height below are fixed here; Minecraft takes both from the entity's
        // size for its pose.
        return 0.6F;
    }

    public float func_213302_cg() {
        return 1.8F;
    }

    private final net.minecraft.nbt.CompoundNBT persistentData = new net.minecraft.nbt.CompoundNBT();
    private boolean sprinting;

    /** Forge's per-entity data kept across saves. */
    public net.minecraft.nbt.CompoundNBT getPersistentData() {
        return persistentData;
    }

    public void func_70031_b(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public boolean func_70051_ag() {
        return sprinting;
    }

    /** recalculateSize: sizes are fixed here. */
    public void func_213323_x_() {
    }

    private boolean glowing;

    /** isGlowing */
    public boolean func_225510_bt_() {
        return glowing;
    }

    /** setGlowing */
    public void func_184195_f(boolean glowing) {
        this.glowing = glowing;
    }

    /** getDistanceSq to a point */
    public double func_70092_e(double x, double y, double z) {
        double dx = posX - x, dy = posY - y, dz = posZ - z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** isCrouching */
    public boolean func_213453_ef() {
        return func_70093_af();
    }

    /** getUpVector: perpendicular to the look, from the rotation. */
    public Vector3d func_213286_i(float partialTicks) {
        float pitch = (field_70125_A - 90.0F) * (float) Math.PI / 180.0F;
        float yaw = -field_70177_z * (float) Math.PI / 180.0F;
        float cy = (float) Math.cos(yaw), sy = (float) Math.sin(yaw), cp = (float) Math.cos(pitch), sp = (float) Math.sin(pitch);
        return new Vector3d(sy * cp, -sp, cy * cp);
    }

    public double field_70137_T;

    public boolean func_175149_v() {
        return false;
    }

    /** setLocationAndAngles */
    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        func_70107_b(x, y, z);
        field_70177_z = yaw;
        field_70125_A = pitch;
    }

    /** setRawPosition */
    public void func_226288_n_(double x, double y, double z) {
        func_70107_b(x, y, z);
    }

    /** entityDropItem: the stack lies in the world at the entity, raised by the offset. */
    public net.minecraft.entity.item.ItemEntity func_70099_a(net.minecraft.item.ItemStack stack, float offsetY) {
        if (stack.func_190926_b() || field_70170_p.func_201670_d()) return null;
        // The item gets no pickup delay here; Minecraft gives a dropped item the default delay.
        net.minecraft.entity.item.ItemEntity item = new net.minecraft.entity.item.ItemEntity(field_70170_p, func_226277_ct_(), func_226278_cu_() + offsetY, func_226281_cx_(), stack);
        field_70170_p.func_217376_c(item);
        return item;
    }

    /** onCollideWithPlayer: a player touches this entity. */
    public void func_70100_b_(net.minecraft.entity.player.PlayerEntity player) {
    }

    private final java.util.Set<String> tags = new java.util.HashSet<>();

    /** getTags */
    public java.util.Set<String> func_184216_O() {
        return tags;
    }

    /** causeLightningStrike: 5 damage from the bolt. */
    public void func_241841_a(net.minecraft.world.server.ServerWorld world, net.minecraft.entity.effect.LightningBoltEntity bolt) {
        // Only the damage is dealt here; Minecraft also sets the entity on fire.
        func_70097_a(new net.minecraft.util.DamageSource("lightningBolt"), 5F);
    }
}
