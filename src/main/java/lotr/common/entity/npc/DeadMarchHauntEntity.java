/*
 * Haunt NPC animated through GeckoLib that lies dormant until it gains a target, then wakes. It
 * uses two synced values: a random texture index 0 to 5, and an awake flag saved to NBT. Wandering
 * and looking goals only run once the flag is set. When awake, the branch where func_201670_d is
 * true spawns particles each tick, while the other branch may remove the entity when its target
 * isn't in water. It only accepts damage whose source passes func_82725_o. Its melee hit also
 * applies an effect. The animation handler picks attack, crawl, idle or swim clips from the attack
 * flag, the awake state and movement.
 */
package lotr.common.entity.npc;

import lotr.common.entity.npc.ai.AttackGoalsHolder;
import lotr.common.entity.npc.ai.goal.DelayedMeleeAttackGoal;
import lotr.common.entity.npc.ai.goal.NPCHurtByTargetGoal;
import lotr.common.init.LOTREntities;
import lotr.common.init.LOTRSoundEvents;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeMod;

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

public class DeadMarchHauntEntity extends NPCEntity implements IAnimatable {
    /**
     * One animation factory per entity instance, returned by getFactory for GeckoLib.
     */
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    /**
     * Texture variant index read by getTexture; the constructor picks it in the range 0 to 5.
     */
    public static final DataParameter<Integer> TYPE = EntityDataManager.func_187226_a(DeadMarchHauntEntity.class, DataSerializers.field_187192_b);
    /**
     * Set once a target appears in the tick method; it gates the movement goals and chooses
     * between swim and awake animations.
     */
    public static final DataParameter<Boolean> IS_AWAKE = EntityDataManager.func_187226_a(DeadMarchHauntEntity.class, DataSerializers.field_187198_h);

    public DeadMarchHauntEntity(EntityType type, World w) {
        super(type, w);
        this.spawnRequiresDarkness = false;
        this.spawnRequiresSurfaceBlock = true;
        // nextInt(6) gives 0 to 5, so six texture variants can be chosen.
        this.field_70180_af.func_187227_b(TYPE, this.func_70681_au().nextInt(6));
        // A water path cost of 0 lets pathing treat water like open ground.
        this.func_184644_a(PathNodeType.WATER, 0.0F);
    }

    public DeadMarchHauntEntity(World w, BlockPos pos) {
        this(LOTREntities.HAUNT.get(), w);
        // Places the new haunt at the block's integer coordinates, reusing the main constructor
        // for type and texture.
        this.func_70107_b(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_187214_a(TYPE, 0);
        this.field_70180_af.func_187214_a(IS_AWAKE, false);
    }

    @Override
    public void func_70037_a(CompoundNBT compound) {
        super.func_70037_a(compound);
        // Restores the saved variant and awake state, so a haunt that woke up stays awake after
        // reload.
        this.field_70180_af.func_187227_b(TYPE, compound.func_74762_e("type"));
        this.field_70180_af.func_187227_b(IS_AWAKE, compound.func_74767_n("awake"));
    }

    @Override
    public void func_213281_b(CompoundNBT compound) {
        super.func_213281_b(compound);
        compound.func_74768_a("type", this.field_70180_af.func_187225_a(TYPE));
        // Saves under the same "type" and "awake" keys read back above.
        compound.func_74757_a("awake", this.field_70180_af.func_187225_a(IS_AWAKE));
    }

    public static AttributeModifierMap.MutableAttribute regAttrs() {
        // Attribute values layered on the base NPC set, including a reach distance of 2.5.
        return NPCEntity.registerBaseNPCAttributes().func_233815_a_(Attributes.field_233818_a_, 30.0D).func_233815_a_(ForgeMod.REACH_DISTANCE.get(), 2.5D).func_233815_a_(Attributes.field_233823_f_, 16.0D)
                .func_233815_a_(Attributes.field_233820_c_, 0.7D).func_233815_a_(Attributes.field_233821_d_, 0.35D);
    }


    @Override
    public boolean func_205019_a(IWorldReader reader) {
        return reader.func_226668_i_(this);
    }

    @Override
    protected boolean checkSpawningOnSurfaceBlock(IWorld iworld, SpawnReason reason) {
        // Non-natural spawns skip the height test entirely.
        if (reason != SpawnReason.NATURAL) {
            return true;
        }
        BlockPos pos = this.func_233580_cy_();
        // Natural spawns need y within one block below func_181545_F; if that returns 62, only y
        // 61 or 62 pass.
        return pos.func_177956_o() <= iworld.func_181545_F() && pos.func_177956_o() >= iworld.func_181545_F() - 1;
    }

    @Override
    protected boolean func_241208_cS_() {
        // Always false for this entity, whatever the parent does.
        return false;
    }

    public int getTexture() {
        return this.field_70180_af.func_187225_a(TYPE);
    }


    @Override
    protected SoundEvent func_184639_G() {
        return LOTRSoundEvents.WIGHT_AMBIENCE;
    }

    @Override
    protected SoundEvent func_184615_bR() {
        return LOTRSoundEvents.WIGHT_DEATH;
    }

    @Override
    protected SoundEvent func_184601_bQ(DamageSource source) {
        return SoundEvents.field_187543_bD;
    }

    public boolean isAwake() {
        return this.field_70180_af.func_187225_a(IS_AWAKE);
    }

    @Override
    protected void addNPCTargetingAI() {
        // Both goals share priority 1.
        int i = 1;
        this.field_70715_bh.func_75776_a(i, new NPCHurtByTargetGoal(this));
        // The player predicate only accepts entities for which func_70090_H is true, so dry
        // players are not picked by this goal.
        this.field_70715_bh.func_75776_a(i, new NearestAttackableTargetGoal(this, PlayerEntity.class, 10, true, false, e -> ((LivingEntity) e).func_70090_H()));
    }

    @Override
    protected void addNPCAI() {
        super.addNPCAI();
        addNPCTargetingAI();
        // Swimming at priority 0 runs even while asleep, since only the later goals check isAwake.
        this.field_70714_bg.func_75776_a(0, new SwimGoal(this));

        // Attack goal at priority 4, below swimming and above the gated idle goals.
        addAttackGoal(4);

        this.field_70714_bg.func_75776_a(9, new RandomWalkingGoal(this, 1.0D, 10) {
            @Override
            public boolean func_75250_a() {
                // Dormant haunts never start wandering; once awake the normal start rules apply.
                if (((DeadMarchHauntEntity) this.field_75457_a).isAwake()) {
                    return super.func_75250_a();
                }
                return false;
            }
        });
        this.field_70714_bg.func_75776_a(11, new LookAtGoal(this, PlayerEntity.class, 8.0F, 0.05F) {
            @Override
            public boolean func_75250_a() {
                // Like the other look goals here, it can only start after the haunt has woken.
                if (((DeadMarchHauntEntity) this.field_75332_b).isAwake()) {
                    return super.func_75250_a();
                }
                return false;
            }
        });
        this.field_70714_bg.func_75776_a(11, new LookAtGoal(this, NPCEntity.class, 5.0F, 0.05F) {
            @Override
            public boolean func_75250_a() {
                if (((DeadMarchHauntEntity) this.field_75332_b).isAwake()) {
                    return super.func_75250_a();
                }
                return false;
            }
        });
        this.field_70714_bg.func_75776_a(12, new LookAtGoal(this, LivingEntity.class, 8.0F, 0.02F) {
            @Override
            public boolean func_75250_a() {
                if (((DeadMarchHauntEntity) this.field_75332_b).isAwake()) {
                    return super.func_75250_a();
                }
                return false;
            }
        });
        this.field_70714_bg.func_75776_a(13, new LookRandomlyGoal(this) {
            @Override
            public boolean func_75250_a() {
                if (((DeadMarchHauntEntity) this.field_75258_a).isAwake()) {
                    return super.func_75250_a();
                }
                return false;
            }
        });
    }

    @Override
    protected void initialiseAttackGoals(AttackGoalsHolder holder) {
        // Melee with speed 1.0, a 400 delay value and false for the last flag.
        holder.setMeleeAttackGoal(new DelayedMeleeAttackGoal(this, 1.0, 400L, false));
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // Wakes on the first tick it has a target and plays a sound at pitch 1.4; the flag is
        // never cleared again in this class.
        if (!this.isAwake() && func_70638_az() != null) {
            this.field_70180_af.func_187227_b(IS_AWAKE, true);
            func_184185_a(SoundEvents.field_187925_gy, 1.0F, 1.4F);
        }

        if (func_70089_S() && this.isAwake()) {
            // awake particles
            if (this.field_70170_p.func_201670_d()) {
                // Horizontal drift is (rand - 0.5) * 0.05, from -0.025 to 0.025, with a fixed
                // upward speed.
                this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, func_226282_d_(0.25d), func_226280_cw_() + 0.75d, func_226287_g_(0.25d), (field_70146_Z.nextFloat() - 0.5f) * 0.05f, 0.05000000074505806D, (field_70146_Z.nextFloat() - 0.5f) * 0.05f);
                // The vertical factor is negated, giving vertical speed between -0.225 and 0.225.
                this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, func_226282_d_(0.25d), func_226278_cu_() + 1.25d, func_226287_g_(0.25d), (field_70146_Z.nextFloat() - 0.5f) * 0.15f, (field_70146_Z.nextFloat() - 0.5f) * -0.45f, (field_70146_Z.nextFloat() - 0.5f) * 0.15f);
                this.field_70170_p.func_195594_a(ParticleTypes.field_197594_E, func_226282_d_(0.25d), func_226278_cu_() + 1.25d, func_226287_g_(0.25d), (field_70146_Z.nextFloat() - 0.5f) * 0.15f, -0.15000000596046448D, (field_70146_Z.nextFloat() - 0.5f) * 0.15f);

            } else {
                // randomly vanish when there is no target in water
                if (func_70638_az() == null || !func_70638_az().func_70090_H()) {
                    // Tested only when the tick count is a multiple of 20, with 1-in-7 odds each
                    // time, so removal comes after about 7 checks, about 140 ticks, on average.
                    if (this.field_70173_aa % 20 == 0 && this.field_70146_Z.nextInt(7) == 0) {
                        func_184185_a(SoundEvents.field_187849_gA, 0.5f, 0.3f);
                        // The sound plays before removal so it comes from the haunt's last
                        // position.
                        this.func_70106_y();
                    }
                }

            }
        }
    }

    @Override
    public boolean func_213358_a(EntityType<?> typeIn) {
        // Defers fully to the parent.
        return super.func_213358_a(typeIn);
    }

    @Override
    public boolean func_70652_k(Entity target) {
        boolean hurtTarget = super.func_70652_k(target);
        // Only successful hits on living targets apply the effect: 100 ticks long at amplifier 3.
        if (hurtTarget && target instanceof LivingEntity) {
            ((LivingEntity) target).func_195064_c(new EffectInstance(Effects.field_76421_d, 100, 3));
        }
        return hurtTarget;
    }

    @Override
    public boolean func_70097_a(DamageSource source, float damageAmount) {
        // Any source failing func_82725_o is ignored and reported as no damage taken.
        if (source.func_82725_o()) {
            return super.func_70097_a(source, damageAmount);
        }
        return false;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // One controller with transition length 0, so clips switch without blending.
        data.addAnimationController(new AnimationController(this, "controller", 0, this::animationHandler));
    }

    private <E extends IAnimatable> PlayState animationHandler(AnimationEvent<E> event) {
        // A pending attack flag restarts the attack clip via markNeedsReload and is cleared at
        // once, so each flag set plays the clip once.
        if (this.field_82175_bq) {
            event.getController().markNeedsReload();
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.haunt.attack", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            this.field_82175_bq = false;
            return PlayState.CONTINUE;
        }

        // Only replaces the animation when none is set, a looping crawl, swim or idle clip is
        // current, or the controller has stopped, so an attack clip still running is not cut off.
        if (event.getController().getCurrentAnimation() == null || event.getController().getCurrentAnimation().animationName.contains("animation.haunt.crawl") || event.getController().getCurrentAnimation().animationName.contains("animation.haunt.swim") || event.getController().getCurrentAnimation().animationName.equals("animation.haunt.idle") || event.getController().getAnimationState().equals(AnimationState.Stopped)) {
            if (isAwake()) {
                if (event.isMoving()) {
                    event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.haunt.crawl", ILoopType.EDefaultLoopTypes.LOOP));
                    return PlayState.CONTINUE;
                }
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.haunt.idle", ILoopType.EDefaultLoopTypes.LOOP));

            } else {
                // Dormant haunts loop the swim clip whether or not they move.
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.haunt.swim", ILoopType.EDefaultLoopTypes.LOOP));
            }
        }
        return PlayState.CONTINUE;
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }
}
