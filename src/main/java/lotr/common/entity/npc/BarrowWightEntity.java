/*
 * A hostile undead NPC that melees with an effect on hit, answers damage by scrambling a player's
 * hotbar or disarming other attackers, and periodically screams to hurt and frighten everything
 * nearby. Two synced countdowns drive the scream: ScreamGoal sets SCREAM_TICKS to start it, the
 * per-tick update counts both timers down, and the goal's stop sets SCREAM_TICKS_CD to gate the
 * next scream. The same SCREAM_TICKS value also blocks targeting, picks the scream animation in
 * the GeckoLib handler, and times the client particle burst. A synced TYPE value picks one of
 * three textures and is saved to NBT.
 */
package lotr.common.entity.npc;

import java.util.EnumSet;

import lotr.common.LOTRLog;
import lotr.common.entity.IDisarmable;
import lotr.common.entity.npc.ai.AttackGoalsHolder;
import lotr.common.entity.npc.ai.goal.DelayedMeleeAttackGoal;
import lotr.common.entity.npc.ai.goal.NPCHurtByTargetGoal;
import lotr.common.init.LOTREffects;
import lotr.common.init.LOTREntities;
import lotr.common.init.LOTRSoundEvents;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.OpenDoorGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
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

public class BarrowWightEntity extends NPCEntity implements IAnimatable {

	/**
	 * Animation state holder handed to GeckoLib through getFactory; the controller registered
	 * below reads this entity's state each frame.
	 */
	private final AnimationFactory factory = GeckoLibUtil.createFactory(this);
	/**
	 * Texture variant index in 0..2, synced to clients so the renderer can read it through
	 * getTexture.
	 */
	public static final DataParameter<Integer> TYPE = EntityDataManager.func_187226_a(BarrowWightEntity.class, DataSerializers.field_187192_b);
	/**
	 * Remaining scream duration in updates; any value above zero means a scream is in progress and
	 * suppresses targeting.
	 */
	public static final DataParameter<Integer> SCREAM_TICKS = EntityDataManager.func_187226_a(BarrowWightEntity.class, DataSerializers.field_187192_b);
	/**
	 * Updates left before ScreamGoal may start again; set to 300 when a scream ends.
	 */
	public static final DataParameter<Integer> SCREAM_TICKS_CD = EntityDataManager.func_187226_a(BarrowWightEntity.class, DataSerializers.field_187192_b);

	public BarrowWightEntity(EntityType type, World world) {
		super(type, world);
		this.spawnRequiresDarkness = true;
		this.spawnRequiresSurfaceBlock = true;
		// The variant is rolled after the superclass constructor has registered TYPE with default
		// 0; a saved entity later replaces this roll when its NBT is read.
		this.field_70180_af.func_187227_b(TYPE, this.func_70681_au().nextInt(3));
	}

	public BarrowWightEntity(World world, BlockPos pos) {
		this(LOTREntities.BARROW_WIGHT.get(), world);
		this.func_70107_b(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}

	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		this.field_70180_af.func_187214_a(SCREAM_TICKS, 0);
		this.field_70180_af.func_187214_a(SCREAM_TICKS_CD, 0);
		// All three synced values start at zero, so a fresh wight has no scream and no cooldown
		// and may scream as soon as it gets a target.
		this.field_70180_af.func_187214_a(TYPE, 0);
	}

	@Override
	public void func_70037_a(CompoundNBT compound) { // read
		super.func_70037_a(compound);
		// A compound without a "type" key yields 0 here, so such entities use the first variant
		// rather than keeping the random roll.
		this.field_70180_af.func_187227_b(TYPE, compound.func_74762_e("type"));
	}

	@Override
	public void func_213281_b(CompoundNBT compound) { //write
		super.func_213281_b(compound);
		compound.func_74768_a("type", this.field_70180_af.func_187225_a(TYPE));
	}

	public static AttributeModifierMap.MutableAttribute regAttrs() {
		// Builds on the shared NPC attributes, then sets health 60, reach 2, attack damage 8,
		// knockback resistance 0.7 and movement speed 0.36.
		return NPCEntity.registerBaseNPCAttributes()
				.func_233815_a_(Attributes.field_233818_a_, 60D)
				.func_233815_a_(ForgeMod.REACH_DISTANCE.get(), 2D)
				.func_233815_a_(Attributes.field_233823_f_, 8D)
				.func_233815_a_(Attributes.field_233820_c_, 0.7D)
				.func_233815_a_(Attributes.field_233821_d_, 0.36D);
	}

	public int getTexture(){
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
	protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
		return SoundEvents.field_187543_bD;
	}

	@Override
	protected void addNPCTargetingAI() {
		// Hurt-by retaliation and player targeting share priority 1; the counter is bumped so
		// other mobs are a lower-priority target.
		int i = 1;
		this.field_70715_bh.func_75776_a(i, new NPCHurtByTargetGoal(this));
		this.field_70715_bh.func_75776_a(i, new NearestAttackableTargetGoal(this, PlayerEntity.class, true));
		++i;
		// The 10 is the goal's random chance, so a mob search runs roughly once in ten checks; the
		// predicate keeps wights from targeting each other.
		this.field_70715_bh.func_75776_a(i, new NearestAttackableTargetGoal(this, MobEntity.class, 10, true, false, e -> {
			return !(e instanceof BarrowWightEntity);
		}));
	}

	@Override
	protected void addNPCAI() {
		super.addNPCAI();
		this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
		this.addAttackGoal(4);
		this.field_70714_bg.func_75776_a(6, new OpenDoorGoal(this, true));
		this.field_70714_bg.func_75776_a(9, new WaterAvoidingRandomWalkingGoal(this, 1D));
		// Shares priority 6 with the door goal; because it claims MOVE and LOOK, it pauses
		// movement and looking goals with larger numbers while the scream runs.
		this.field_70714_bg.func_75776_a(6, new BarrowWightEntity.ScreamGoal());
		this.field_70714_bg.func_75776_a(11, new LookAtGoal(this, PlayerEntity.class, 8F, 0.05F));
		this.field_70714_bg.func_75776_a(11, new LookAtGoal(this, NPCEntity.class, 5F, 0.05F));
		this.field_70714_bg.func_75776_a(12, new LookAtGoal(this, LivingEntity.class, 8F, 0.02F));
		this.field_70714_bg.func_75776_a(13, new LookRandomlyGoal(this));
	}

	@Override
	protected void initialiseAttackGoals(AttackGoalsHolder attackGoals) {
		attackGoals.setMeleeAttackGoal(new DelayedMeleeAttackGoal(this, 1.2F, 300, false));
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();

		// Both timers count down by one per update and stop at zero, so they never go negative.
		if (this.field_70180_af.func_187225_a(SCREAM_TICKS) > 0) {
			this.field_70180_af.func_187227_b(SCREAM_TICKS, this.field_70180_af.func_187225_a(SCREAM_TICKS) - 1);
		}
		if (this.field_70180_af.func_187225_a(SCREAM_TICKS_CD) > 0) {
			this.field_70180_af.func_187227_b(SCREAM_TICKS_CD, this.field_70180_af.func_187225_a(SCREAM_TICKS_CD) - 1);
		}

		// Particles are spawned only on the client and only while alive.
		if (this.func_70089_S() && this.field_70170_p.func_201670_d()) {
			// The burst covers three updates around the value 9, when the scream damage is
			// applied, so the particles line up with the hit.
			if (this.field_70180_af.func_187225_a(SCREAM_TICKS) >= 9 && this.field_70180_af.func_187225_a(SCREAM_TICKS) <= 11) {
				for (int j = 0; j < 36; j++) {
					this.field_70170_p.func_195594_a(ParticleTypes.field_197594_E, this.func_226282_d_(0.5D), this.func_226280_cw_(), this.func_226287_g_(0.5D), (this.field_70146_Z.nextFloat() - 0.5F) * 1.75F, (this.field_70146_Z.nextFloat() - 0.5F) * 0.95F, (this.field_70146_Z.nextFloat() - 0.5F) * 1.75F);
				}
			}

			// Two ambient trails every update: a slow rising one above eye height and a scattered
			// one from 1.25 blocks above the feet.
			this.field_70170_p.func_195594_a(
					ParticleTypes.field_197601_L,
					this.func_226282_d_(0.25D),
					this.func_226280_cw_() + 0.75D,
					this.func_226287_g_(0.25D),
					(this.field_70146_Z.nextFloat() - 0.5F) * 0.05F,
					0.05D,
					(this.field_70146_Z.nextFloat() - 0.5F) * 0.05F
			);

			this.field_70170_p.func_195594_a(
					ParticleTypes.field_197601_L,
					this.func_226282_d_(0.25D),
					this.func_226278_cu_() + 1.25D,
					this.func_226287_g_(0.25D),
					(this.field_70146_Z.nextFloat() - 0.5F) * 0.15F,
					(this.field_70146_Z.nextFloat() - 0.5F) * -0.45F,
					(this.field_70146_Z.nextFloat() - 0.5F) * 0.15F
			);

			this.field_70170_p.func_195594_a(
					ParticleTypes.field_197594_E,
					this.func_226282_d_(0.25D),
					this.func_226278_cu_() + 1.25D,
					this.func_226287_g_(0.25D),
					(this.field_70146_Z.nextFloat() - 0.5F) * 0.15F,
					-0.15000000596046448D,
					(this.field_70146_Z.nextFloat() - 0.5F) * 0.15F
			);
		}
	}

	@Override
	public boolean func_213358_a(EntityType<?> typeIn) {
		// While a scream is in progress, this reports that no entity type can be attacked.
		if (this.func_184212_Q().func_187225_a(SCREAM_TICKS) > 0)
			return false;
		return super.func_213358_a(typeIn);
	}

	@Override
	public boolean func_70652_k(Entity target) {
		boolean hurtTarget = super.func_70652_k(target);
		// The effect is only applied when the hit landed and the target can hold effects; it lasts
		// 200 updates at amplifier 0.
		if (hurtTarget && target instanceof LivingEntity) {
			((LivingEntity) target).func_195064_c(new EffectInstance(Effects.field_82731_v, 200, 0));
		}
		return hurtTarget;
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		if (super.func_70097_a(source, amount)) {
			// Half of the hits that do damage trigger a reaction, and only on the server so the
			// inventory change is not duplicated on the client.
			if (this.field_70146_Z.nextInt(2) == 0 && !this.field_70170_p.func_201670_d()) {
				this.func_184185_a(SoundEvents.field_187851_gB, 1, 0.4F);
				Entity attacker = source.func_76346_g();
				if(attacker instanceof PlayerEntity){
					// swap the held item with a random hotbar slot
					ItemStack buff = ((PlayerEntity) attacker).func_184614_ca();
					// Any of the nine hotbar slots may be picked; if it is the slot already
					// selected, the two writes put the same stack back and nothing changes.
					int slot = this.func_70681_au().nextInt(9);
					LOTRLog.info("slot to swap on: " + slot);
					((PlayerEntity) attacker).field_71071_by.func_70299_a(((PlayerEntity) attacker).field_71071_by.field_70461_c, ((PlayerEntity) attacker).field_71071_by.func_70301_a(slot));
					((PlayerEntity) attacker).field_71071_by.func_70299_a(slot, buff);
					LOTRLog.info("item: " + ((PlayerEntity) attacker).field_71071_by.func_70301_a(slot));
					((PlayerEntity) attacker).field_71071_by.func_70296_d();
					if (attacker instanceof ServerPlayerEntity) {
						((ServerPlayerEntity) attacker).func_71120_a(((ServerPlayerEntity) attacker).field_71069_bz);
					}
				}else if(attacker instanceof IDisarmable && !((IDisarmable) attacker).isDisarmed()){
					((IDisarmable) attacker).disarm();
				}
			}
			// The reaction never alters the result: it is true whenever the superclass accepted
			// the damage.
			return true;
		}
		return false;
	}

	@Override
	public void registerControllers(AnimationData data) {
		// Single controller with a 3-tick transition between clips, all chosen by
		// animationHandler.
		data.addAnimationController(new AnimationController(this, "controller", 3F, this::animationHandler));
	}

	/**
	 * Chooses a clip by priority: a pending swing first, then an active scream, then walk or idle.
	 */
	private <E extends IAnimatable> PlayState animationHandler(AnimationEvent<E> event) {
		// The swing flag is consumed here: one of two attack clips is picked at random and the
		// flag is cleared, so each swing starts one clip.
		if (field_82175_bq) {
			event.getController().markNeedsReload();
			if (field_70146_Z.nextBoolean())
				event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.barrow_wight.attack", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
			else
				event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.barrow_wight.attack2", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
			field_82175_bq = false;
			return PlayState.CONTINUE;
		}
		if (this.func_184212_Q().func_187225_a(SCREAM_TICKS) > 0) {
			// The scream clip plays once; a reload is forced after it stops so the next scream
			// plays it from the start.
			if (event.getController().getAnimationState().equals(AnimationState.Stopped)) {
				event.getController().markNeedsReload();
			}
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.barrow_wight.scream", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
			return PlayState.CONTINUE;
		}
		// Walk or idle is only chosen when nothing plays, walk or idle is already playing, or the
		// last clip stopped, so attack and scream clips finish first.
		if (event.getController().getCurrentAnimation() == null ||
				event.getController().getCurrentAnimation().animationName.contains("animation.barrow_wight.walk") ||
				event.getController().getCurrentAnimation().animationName.equals("animation.barrow_wight.idle") ||
				event.getController().getAnimationState().equals(AnimationState.Stopped)) {
			if (event.isMoving()) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.barrow_wight.walk", ILoopType.EDefaultLoopTypes.LOOP));
				return PlayState.CONTINUE;
			}
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.barrow_wight.idle", ILoopType.EDefaultLoopTypes.LOOP));
		}
		return PlayState.CONTINUE;
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}


	private class ScreamGoal extends Goal {

		public ScreamGoal() {
			this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
		}

		@Override
		public boolean func_75250_a() {
			// Starts only with the cooldown at zero and a current target.
			return BarrowWightEntity.this.func_184212_Q().func_187225_a(SCREAM_TICKS_CD) == 0 && BarrowWightEntity.this.func_70638_az() != null;
		}

		@Override
		public boolean func_75253_b() {
			// Keeps running until the scream countdown ends or the target is lost.
			return BarrowWightEntity.this.func_184212_Q().func_187225_a(SCREAM_TICKS) > 0 && BarrowWightEntity.this.func_70638_az() != null;
		}

		@Override
		public void func_75249_e() {
			super.func_75249_e();
			// Stopping the path keeps the wight in place; the 20-update scream then begins
			// counting down in the entity's update.
			BarrowWightEntity.this.field_70699_by.func_75499_g();
			BarrowWightEntity.this.func_184212_Q().func_187227_b(SCREAM_TICKS, 20);
		}

		@Override
		public void func_75251_c() {
			super.func_75251_c();
			// Set on every stop, including when the target is lost early, so each scream is
			// followed by 300 updates of cooldown.
			BarrowWightEntity.this.func_184212_Q().func_187227_b(SCREAM_TICKS_CD, 300);
		}

		@Override
		public void func_75246_d() {
			if (BarrowWightEntity.this.func_70638_az() != null)
				BarrowWightEntity.this.func_70671_ap().func_75651_a(BarrowWightEntity.this.func_70638_az(), (float) BarrowWightEntity.this.func_184649_cE(), (float) BarrowWightEntity.this.func_70646_bf());

			// Fires once per scream, when the countdown reads 9: from 20 that is about eleven
			// decrements in.
			if (BarrowWightEntity.this.func_184212_Q().func_187225_a(SCREAM_TICKS) == 9) {
				// The box is built with its corners reversed, but the box constructor orders them,
				// so it spans 10 blocks each way around the wight.
				BarrowWightEntity.this.field_70170_p.func_217357_a(LivingEntity.class, new AxisAlignedBB(BarrowWightEntity.this.func_226277_ct_() + 10D, BarrowWightEntity.this.func_226278_cu_() + 10D, BarrowWightEntity.this.func_226281_cx_() + 10D, BarrowWightEntity.this.func_226277_ct_() - 10D, BarrowWightEntity.this.func_226278_cu_() - 10D, BarrowWightEntity.this.func_226281_cx_() - 10D)).stream().filter(e -> e != BarrowWightEntity.this).forEach((e) -> {
					// Every other living entity in range takes 6 magic damage, and fear for 400
					// updates is added only when that damage was accepted.
					if (e.func_70097_a(DamageSource.field_76376_m, 6)) {
						e.func_195064_c(new EffectInstance(LOTREffects.FEAR, 400));
					}
				});
				BarrowWightEntity.this.func_184185_a(SoundEvents.field_187853_gC, 12, 0.4F);
			}
		}
	}
}
