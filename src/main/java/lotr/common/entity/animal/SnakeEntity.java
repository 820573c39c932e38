/*
 * Defines a hostile snake mob that the goal selectors send after players, other NPCs and land
 * animals, and whose successful bites add a timed potion effect. A single synced integer stores
 * the snake variant as an index into SnakeType. It is registered by default, loaded from and saved
 * to NBT under "snake_type", and set to VIPER on spawn. The same index picks both the bite effect
 * and the client texture. A GeckoLib controller turns the swing flag and movement into bite, crawl
 * and idle animations.
 */
package lotr.common.entity.animal;

import lotr.common.entity.npc.NPCEntity;
import lotr.common.entity.npc.ai.AttackGoalsHolder;
import lotr.common.entity.npc.ai.goal.DelayedMeleeAttackGoal;
import lotr.common.entity.npc.ai.goal.NPCHurtByTargetGoal;
import lotr.common.init.LOTREntities;
import lotr.common.world.gen.feature.LOTRFeatures;
import lotr.common.world.gen.structure.AbandonedCampStructure;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.passive.WaterMobEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.PotionEvent;
import net.minecraftforge.eventbus.api.Event;

import software.bernie.geckolib3.core.AnimationState;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class SnakeEntity extends NPCEntity implements IAnimatable {
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    /**
     * Holds a SnakeType ordinal, so every value written here must be a valid index into
     * SnakeType.values().
     */
    public static final DataParameter<Integer> TYPE = EntityDataManager.func_187226_a(SnakeEntity.class, DataSerializers.field_187192_b);

    public SnakeEntity(EntityType type, World world) {
        super(type, world);
        this.spawnRequiresDarkness = false;
        this.spawnRequiresSurfaceBlock = true;
    }

    public SnakeEntity(World world, BlockPos pos) {
        this((EntityType) LOTREntities.VIPER.get(), world);
        // Places the new snake at the block's corner coordinates, not its centre, because the
        // integer x, y and z are passed unchanged.
        this.func_70107_b(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
    }

    @Override
    public boolean func_213397_c(double distance) {
        // The check runs only when the world is not the client side, because the cast to
        // ServerWorld depends on that. It returns false when the snake stands inside an abandoned
        // camp structure start and true everywhere else.
        if(!this.field_70170_p.func_201670_d() && ((ServerWorld)this.field_70170_p).func_241112_a_()
            .func_235010_a_(this.func_233580_cy_(), true, LOTRFeatures.ABANDONED_CAMP) instanceof AbandonedCampStructure.Start) {
            return false;
        }
        return true;
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // Default 0 is VIPER's ordinal, so a snake that never passes through spawn setup still
        // resolves to a valid type.
        this.field_70180_af.func_187214_a(TYPE, 0);
    }

    @Override
    public void func_70037_a(CompoundNBT compound) {
        super.func_70037_a(compound);
        // An absent "snake_type" key reads as 0 (VIPER), so older saves without the tag still
        // load.
        this.field_70180_af.func_187227_b(TYPE, compound.func_74762_e("snake_type"));
    }

    @Override
    public void func_213281_b(CompoundNBT compound) {
        super.func_213281_b(compound);
        compound.func_74768_a("snake_type", this.field_70180_af.func_187225_a(TYPE));
    }

    @Override
    public double func_70042_X() {
        return 0.5D;
    }

    @Override
    public ILivingEntityData func_213386_a(IServerWorld world, DifficultyInstance diff, SpawnReason reason, ILivingEntityData spawnData, CompoundNBT dataTag) {
        // Every spawn through this path is set to VIPER, overwriting any loaded or default value
        // before the parent setup runs. COBRA is only reached by a stored or synced value of 1.
        this.field_70180_af.func_187227_b(TYPE, SnakeType.VIPER.ordinal());
        return super.func_213386_a(world, diff, reason, spawnData, dataTag);
    }

    public static AttributeModifierMap.MutableAttribute regAttrs() {
        return NPCEntity.registerBaseNPCAttributes()
            .func_233815_a_(Attributes.field_233818_a_, 10.0D)
            .func_233815_a_((Attribute)ForgeMod.REACH_DISTANCE.get(), 0.75D)
            .func_233815_a_(Attributes.field_233823_f_, 3.0D)
            .func_233815_a_(Attributes.field_233821_d_, 0.26D);
    }

    @Override
    protected void addNPCTargetingAI() {
        // Lower numbers win in the goal selector. Revenge and player targeting share priority 1,
        // NPCs come at 2 and animals at 3.
        int i = 1;
        this.field_70715_bh.func_75776_a(i, new NPCHurtByTargetGoal(this));
        this.field_70715_bh.func_75776_a(i, new NearestAttackableTargetGoal<>(this, PlayerEntity.class, true));
        i++;
        this.field_70715_bh.func_75776_a(i, new NearestAttackableTargetGoal<>(this, NPCEntity.class, 10, true, false,
            e -> !(e instanceof SnakeEntity)));
        i++;
        this.field_70715_bh.func_75776_a(i, new NearestAttackableTargetGoal<>(this, AnimalEntity.class, 10, true, false,
            e -> !(e instanceof WaterMobEntity)));
    }

    @Override
    protected void addNPCAI() {
        super.addNPCAI();
        // Swimming takes priority 0 so the snake does not drown while chasing or wandering.
        this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
        this.addAttackGoal(4);
        this.field_70714_bg.func_75776_a(9, new WaterAvoidingRandomWalkingGoal(this, 1.0D));
        this.field_70714_bg.func_75776_a(11, new LookAtGoal(this, PlayerEntity.class, 8.0F, 0.05F));
        this.field_70714_bg.func_75776_a(11, new LookAtGoal(this, NPCEntity.class, 5.0F, 0.05F));
        this.field_70714_bg.func_75776_a(12, new LookAtGoal(this, LivingEntity.class, 8.0F, 0.02F));
        this.field_70714_bg.func_75776_a(13, new LookRandomlyGoal(this));
    }

    @Override
    protected void initialiseAttackGoals(AttackGoalsHolder holder) {
        // The melee goal is supplied through the holder, and addAttackGoal(4) in addNPCAI installs
        // it at priority 4.
        holder.setMeleeAttackGoal(new DelayedMeleeAttackGoal(this, 1.0d, 530L, false));
    }

    @Override
    public boolean func_213358_a(EntityType<?> typeIn) {
        return super.func_213358_a(typeIn);
    }

    @Override
    public boolean func_70652_k(Entity target) {
        // The effect is only added when the parent attack actually hurt a living target. Missed or
        // blocked hits apply nothing.
        boolean hurtTarget = super.func_70652_k(target);
        if(hurtTarget && target instanceof LivingEntity) {
            // For example, TYPE 1 gives COBRA, and 400 ticks is 20 seconds at 20 ticks per second.
            // Amplifier 0 means level I.
            SnakeType type = SnakeType.values()[this.field_70180_af.func_187225_a(TYPE)];
            ((LivingEntity) target).func_195064_c(new EffectInstance(type.effect, 400, 0));
        }
        return hurtTarget;
    }

    @Override
    protected SoundEvent func_184639_G() {
        // Returning null gives the snake no ambient sound.
        return null;
    }

    @Override
    protected SoundEvent func_184601_bQ(DamageSource source) {
        return SoundEvents.field_189106_R;
    }

    @Override
    protected SoundEvent func_184615_bR() {
        return SoundEvents.field_203263_iC;
    }

    @Override
    protected void func_180429_a(BlockPos pos, BlockState state) {
    }

    @Override
    public void func_213295_a(BlockState state, Vector3d motion) {
        // The one block tested here is exempt, so the parent's stuck-in-block slowdown does not
        // apply to it.
        if(!state.func_203425_a(Blocks.field_196553_aF)) super.func_213295_a(state, motion);
    }

    @Override
    public CreatureAttribute func_70668_bt() {
        return CreatureAttribute.field_223222_a_;
    }

    @Override
    public boolean func_70687_e(EffectInstance effectInstance) {
        // Poison only applies if an event handler explicitly allows it
        if(effectInstance.func_188419_a() == Effects.field_76436_u) {
            PotionEvent.PotionApplicableEvent event = new PotionEvent.PotionApplicableEvent(this, effectInstance);
            MinecraftForge.EVENT_BUS.post(event);
            return event.getResult() == Event.Result.ALLOW;
        }
        return super.func_70687_e(effectInstance);
    }

    @OnlyIn(Dist.CLIENT)
    public String getTextureName() {
        // Reads the same TYPE index as the bite effect, so the texture always matches the variant
        // chosen on the server and synced down.
        return String.valueOf(SnakeType.values()[this.field_70180_af.func_187225_a(TYPE)].texture);
    }

    @Override
    public void registerControllers(AnimationData data) {
        // One controller named "controller" with a transition length of 2.0 drives all snake
        // animations through animationHandler.
        data.addAnimationController(new AnimationController(this, "controller", 2.0F, this::animationHandler));
    }

    private <E extends IAnimatable> PlayState animationHandler(final AnimationEvent<E> event) {
        // The swing flag is cleared after it is read, so each swing starts the bite only once.
        // markNeedsReload restarts it even if a bite is already showing.
        if(this.field_82175_bq) {
            event.getController().markNeedsReload();
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.snake.bite", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            this.field_82175_bq = false;
            return PlayState.CONTINUE;
        }

        // Crawl or idle is only chosen when nothing is playing, when crawl or idle is already
        // current, or when the controller has stopped. This lets a running bite finish before
        // movement animations take over.
        if(event.getController().getCurrentAnimation() == null || event.getController().getCurrentAnimation().animationName
            .contains("animation.snake.crawl") || event.getController().getCurrentAnimation().animationName.equals(
            "animation.snake.idle") || event.getController().getAnimationState().equals(AnimationState.Stopped)) {
            if(event.isMoving()) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.snake.crawl", ILoopType.EDefaultLoopTypes.LOOP));
                return PlayState.CONTINUE;
            }
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.snake.idle", ILoopType.EDefaultLoopTypes.LOOP));
            return PlayState.CONTINUE;
        }
        // Any other animation, such as a bite still in progress, is left running unchanged.
        return PlayState.CONTINUE;
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    /**
     * Constant order matters, because ordinals are saved to NBT and synced. Reordering or
     * inserting entries would change the variant of existing snakes.
     */
    enum SnakeType {
        VIPER(Effects.field_76436_u, "textures/entity/snake/viper.png"),
        COBRA(Effects.field_82731_v, "textures/entity/snake/cobra.png");

        final Effect effect;
        final String texture;

        SnakeType(Effect biteEffect, String texture) {
            this.effect = biteEffect;
            this.texture = texture;
        }
    }
}
