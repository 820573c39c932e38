// Stand-in for Minecraft's mob: its goals (run each tick on the server), navigator, attack target and the right-click and spawn hooks.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.pathfinding.GroundPathNavigator;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

public abstract class MobEntity extends LivingEntity {
    public final GoalSelector field_70714_bg = new GoalSelector();
    public final GoalSelector field_70715_bh = new GoalSelector();
    public PathNavigator field_70699_by;
    private final java.util.Map<PathNodeType, Float> pathPriority = new java.util.EnumMap<>(PathNodeType.class);
    private LivingEntity attackTarget;

    protected MobEntity(EntityType<? extends MobEntity> type, World world) {
        super(type, world);
        field_70699_by = func_175447_b(world);
        if (world != null && !world.func_201670_d()) func_184651_r();
    }

    /** registerGoals */
    protected void func_184651_r() {
    }

    /** On the server, unless its AI is off: the target goals, then the goals, then the navigator. */
    @Override
    protected void tickAI() {
        // Minecraft also ticks the senses and the move, look and jump controllers here, but this
        // stub ticks only the two goal selectors and the navigator.
        if (field_70170_p.func_201670_d() || noAI) return;
        field_70715_bh.tick();
        field_70714_bg.tick();
        field_70699_by.tick();
    }

    public static AttributeModifierMap.MutableAttribute func_233666_p_() {
        return LivingEntity.func_233639_cI_().func_233815_a_(Attributes.field_233819_b_, 16.0D).func_233814_a_(Attributes.field_233824_g_);
    }

    public PathNavigator func_70661_as() {
        return field_70699_by;
    }

    public void func_184644_a(PathNodeType type, float priority) {
        pathPriority.put(type, priority);
    }

    public float func_184643_a(PathNodeType type) {
        // A type that was never set gives 0 here, whereas Minecraft falls back to the node type's
        // own priority.
        return pathPriority.getOrDefault(type, 0F);
    }

    public LivingEntity func_70638_az() {
        return attackTarget;
    }

    public void func_70624_b(LivingEntity target) {
        attackTarget = target;
    }

    /** onInitialSpawn */
    public ILivingEntityData func_213386_a(IServerWorld world, DifficultyInstance difficulty, SpawnReason reason, ILivingEntityData spawnData, CompoundNBT dataTag) {
        // Minecraft also adds a random follow-range bonus and may make the mob left-handed, but
        // this stub returns the data untouched.
        return spawnData;
    }

    /** mobInteract: what a player's right-click does. */
    protected ActionResultType func_230254_b_(PlayerEntity player, Hand hand) {
        return ActionResultType.PASS;
    }

    @Override
    public ActionResultType func_184230_a(PlayerEntity player, Hand hand) {
        return func_230254_b_(player, hand);
    }

    private final net.minecraft.entity.ai.controller.LookController lookController = new net.minecraft.entity.ai.controller.LookController(this);
    private final net.minecraft.entity.ai.EntitySenses senses = new net.minecraft.entity.ai.EntitySenses(this);
    private net.minecraft.util.math.BlockPos homePos = net.minecraft.util.math.BlockPos.field_177992_a;
    private float homeDistance = -1.0F;
    private boolean noAI;
    private boolean aggroed;
    private boolean persistent;

    /** createNavigator */
    protected PathNavigator func_175447_b(World world) {
        return new GroundPathNavigator(this);
    }

    /** attackEntityAsMob: hits the target with the mob's attack damage. */
    public boolean func_70652_k(Entity target) {
        // Minecraft also adds enchantment damage, knockback and fire, but here only the attack
        // damage attribute is dealt.
        return target.func_70097_a(net.minecraft.util.DamageSource.func_76358_a(this), (float) func_233637_b_(Attributes.field_233823_f_));
    }

    public net.minecraft.entity.ai.controller.LookController func_70671_ap() {
        return lookController;
    }

    public net.minecraft.entity.ai.EntitySenses func_70635_at() {
        return senses;
    }

    public int func_70646_bf() {
        return 40;
    }

    public int func_184649_cE() {
        return 10;
    }

    public net.minecraft.util.math.BlockPos func_213384_dI() {
        return homePos;
    }

    public float func_213391_dJ() {
        return homeDistance;
    }

    public void func_213390_a(net.minecraft.util.math.BlockPos pos, int distance) {
        homePos = pos;
        homeDistance = distance;
    }

    /** isWithinHomeDistanceFromPosition: anywhere when the mob has no home. */
    public boolean func_213389_a(net.minecraft.util.math.BlockPos pos) {
        return homeDistance == -1.0F || homePos.func_177951_i(pos) < homeDistance * homeDistance;
    }

    public void func_94061_f(boolean noAI) {
        this.noAI = noAI;
    }

    public boolean func_175446_cd() {
        return noAI;
    }

    public void func_213395_q(boolean aggroed) {
        this.aggroed = aggroed;
    }

    public boolean func_104002_bU() {
        return persistent;
    }

    public void func_110163_bv() {
        persistent = true;
    }

    protected net.minecraft.util.SoundEvent func_184639_G() {
        return null;
    }

    /** canDespawn */
    public boolean func_213397_c(double distanceToPlayer) {
        return true;
    }

    /** canSpawn */
    public boolean func_213380_a(net.minecraft.world.IWorld world, SpawnReason reason) {
        return true;
    }

    /** isNotColliding */
    public boolean func_205019_a(net.minecraft.world.IWorldReader world) {
        // Minecraft also fails when the bounding box holds liquid, but this stub checks only
        // entity collisions.
        return world.func_226668_i_(this);
    }

    /** isInDaylight: day time, where the sky is seen. */
    protected boolean func_204609_dp() {
        long time = field_70170_p.func_72820_D() % 24000L;
        return (time < 12000L || time >= 23500L) && field_70170_p.func_226660_f_(func_233580_cy_());
    }

    /** shouldDespawnInPeaceful */
    protected boolean func_241208_cS_() {
        return false;
    }
}
