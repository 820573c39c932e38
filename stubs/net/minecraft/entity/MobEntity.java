// Stand-in for Minecraft's mob: its goals, navigator, attack target and the right-click and spawn hooks.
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
    private final PathNavigator navigator = new GroundPathNavigator(this);
    private final java.util.Map<PathNodeType, Float> pathPriority = new java.util.EnumMap<>(PathNodeType.class);
    private LivingEntity attackTarget;

    protected MobEntity(EntityType<? extends MobEntity> type, World world) {
        super(type, world);
        if (world != null && !world.func_201670_d()) func_184651_r();
    }

    /** registerGoals */
    protected void func_184651_r() {
    }

    public static AttributeModifierMap.MutableAttribute func_233666_p_() {
        return LivingEntity.func_233639_cI_().func_233815_a_(Attributes.field_233819_b_, 16.0D).func_233814_a_(Attributes.field_233824_g_);
    }

    public PathNavigator func_70661_as() {
        return navigator;
    }

    public void func_184644_a(PathNodeType type, float priority) {
        pathPriority.put(type, priority);
    }

    public float func_184643_a(PathNodeType type) {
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
}
