/*
 * A hostile NPC with melee, wandering and looking goals. After each hit that lands it breaks a
 * living target's shield. It picks GeckoLib animations from its attack flag and from whether it is
 * moving. On the server, a troll that is not an OlogHaiEntity counts ticks while func_204609_dp()
 * holds; here that also needs a biome outside the Mordor and Angmar group. Past 20 such ticks it
 * is replaced by a TrollStatueBlock. OlogHaiEntity is also left out of the sun goals.
 */
package lotr.common.entity.npc;

import lotr.common.block.TrollStatueBlock;
import lotr.common.entity.DisableShieldHelper;
import lotr.common.entity.npc.ai.AttackGoalsHolder;
import lotr.common.entity.npc.ai.goal.DelayedMeleeAttackGoal;
import lotr.common.entity.npc.ai.goal.FriendlyNPCConversationGoal;
import lotr.common.entity.npc.ai.goal.TalkToCurrentGoal;
import lotr.common.init.LOTRBiomes;
import lotr.common.init.LOTRBlocks;
import lotr.common.init.LOTREntities;
import lotr.common.init.LOTRSoundEvents;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.FleeSunGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.OpenDoorGoal;
import net.minecraft.entity.ai.goal.RestrictSunGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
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

public class TrollEntity extends NPCEntity implements IAnimatable {

	public TrollEntity(EntityType type, World w) {
		super(type, w);
		// Set in the constructor, so both spawn flags hold for every instance and for each
		// subclass that chains through it.
		spawnRequiresDarkness = true;
		spawnRequiresSurfaceBlock = true;
	}
	public TrollEntity(World w, BlockPos pos) {
		this(LOTREntities.TROLL.get(), w);
		func_70107_b(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}

	@Override
	protected void addNPCAI() {
		super.addNPCAI();
		// Lower numbers win in the goal selector, so swimming (0) outranks attacking (4) and
		// wandering (9). The two LookAtGoals share priority 11 and do not preempt each other.
		this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
		if(this instanceof OlogHaiEntity == false) {
			this.field_70714_bg.func_75776_a(2, new RestrictSunGoal(this));
			this.field_70714_bg.func_75776_a(3, new FleeSunGoal(this, 1.0));
		}
		addAttackGoal(4);
		this.field_70714_bg.func_75776_a(6, new OpenDoorGoal(this, true));
		this.field_70714_bg.func_75776_a(7, new TalkToCurrentGoal(this));
		this.field_70714_bg.func_75776_a(8, new FriendlyNPCConversationGoal(this, 0.0002F));
		this.field_70714_bg.func_75776_a(9, new WaterAvoidingRandomWalkingGoal(this, 1.0));
		this.field_70714_bg.func_75776_a(11, new LookAtGoal(this, PlayerEntity.class, 8.0F, 0.05F));
		this.field_70714_bg.func_75776_a(11, new LookAtGoal(this, NPCEntity.class, 5.0F, 0.05F));
		this.field_70714_bg.func_75776_a(12, new LookAtGoal(this, LivingEntity.class, 8.0F, 0.02F));
		this.field_70714_bg.func_75776_a(13, new LookRandomlyGoal(this));

	}

	@Override
	public ILivingEntityData func_213386_a(IServerWorld sw, DifficultyInstance diff, SpawnReason reason, ILivingEntityData spawnData, CompoundNBT dataTag) {
		return super.func_213386_a(sw, diff, reason, spawnData, dataTag);
	}

	public static AttributeModifierMap.MutableAttribute regAttrs() {
		// Starts from the base NPC attributes and overrides seven values, among them a Forge reach
		// distance of 3.0.
		return NPCEntity.registerBaseNPCAttributes()
				.func_233815_a_(Attributes.field_233818_a_, 80D)
				.func_233815_a_(ForgeMod.REACH_DISTANCE.get(), 3.0D)
				.func_233815_a_(Attributes.field_233823_f_, 10D)
				.func_233815_a_(Attributes.field_233824_g_, 1.5D)
				.func_233815_a_(Attributes.field_233827_j_, 0D)
				.func_233815_a_(Attributes.field_233820_c_, 1D)
				.func_233815_a_(Attributes.field_233821_d_, 0.35D);
	}

	@Override
	protected void addNPCTargetingAI() {
		this.addAggressiveTargetingGoals();
	}

	@Override
	protected void initialiseAttackGoals(AttackGoalsHolder holder) {
		holder.setMeleeAttackGoal(new DelayedMeleeAttackGoal(this, 1.0, 500, true));
	}

	/**
	 * Counted in func_70071_h_ while func_204609_dp() holds. Nothing here resets it, so separate
	 * exposures add up toward the limit.
	 */
	private int sunTicks = 0;

	@Override
	public boolean func_70652_k(Entity target) {
		boolean hurtTarget = super.func_70652_k(target);
		// The shield is broken only when super reports that the hit landed, and only for living
		// targets.
		if (hurtTarget && target instanceof LivingEntity) {
			DisableShieldHelper.disableShieldIfEntityShielding(target, true);
		}
		return hurtTarget;
	}

	@Override
	public void func_70071_h_() {
		// This runs only when func_201670_d() is false, and ahead of super.func_70071_h_() on the
		// same tick.
		if (!this.field_70170_p.func_201670_d()) {
			// Trolls (but not Olog-hai) turn to stone after enough ticks in daylight
			if (func_204609_dp() && this instanceof OlogHaiEntity == false) {
				sunTicks++;
				// The statue appears once sunTicks exceeds 20. For example, 15 counted ticks, a
				// gap where func_204609_dp() is false, then 6 more gives 21 and the troll turns;
				// at exactly 20 it does not.
				if (sunTicks > 20) {
					field_70170_p.func_184133_a(null, this.func_233580_cy_(), SoundEvents.field_187942_hp, SoundCategory.BLOCKS, 1.2F, 0.5F);
					// nextInt(4) + 2 picks index 2 to 5 of Direction.values(), the four horizontal
					// faces, so the statue never faces up or down. The entity is removed only
					// after the block is placed.
					field_70170_p.func_175656_a(this.func_233580_cy_(), LOTRBlocks.TROLL_STATUE.get().func_176223_P().func_206870_a(TrollStatueBlock.FACING, Direction.values()[field_70146_Z.nextInt(4) + 2]));
					func_70106_y();
				}
			}
		}
		super.func_70071_h_();
	}


	@Override
	protected boolean func_204609_dp() {
		// True only when the superclass check passes and the biome at the troll's block position
		// is none of the seven listed, compared by registry name. In Gorgoroth, for example, this
		// returns false and sunTicks stops counting.
		if (super.func_204609_dp()) {
			if (!LOTRBiomes.MORDOR.getRegistryName().equals(field_70170_p.func_226691_t_(this.func_233580_cy_()).getRegistryName())
					&& !LOTRBiomes.MORDOR_MOUNTAINS.getRegistryName().equals(field_70170_p.func_226691_t_(this.func_233580_cy_()).getRegistryName())
					&& !LOTRBiomes.MORDOR_RIVER.getRegistryName().equals(field_70170_p.func_226691_t_(this.func_233580_cy_()).getRegistryName())
					&& !LOTRBiomes.GORGOROTH.getRegistryName().equals(field_70170_p.func_226691_t_(this.func_233580_cy_()).getRegistryName())
					&& !LOTRBiomes.VALLEY_OF_SPIDERS.getRegistryName().equals(field_70170_p.func_226691_t_(this.func_233580_cy_()).getRegistryName())
					&& !LOTRBiomes.ANGMAR.getRegistryName().equals(field_70170_p.func_226691_t_(this.func_233580_cy_()).getRegistryName())
					&& !LOTRBiomes.ANGMAR_MOUNTAINS.getRegistryName().equals(field_70170_p.func_226691_t_(this.func_233580_cy_()).getRegistryName()))
			{
				return true;
			}
				return false;
		}
		return false;
	}

	@Override
	protected SoundEvent func_184601_bQ(DamageSource source) {
		return LOTRSoundEvents.TROLL_HURT;
	}

	@Override
	protected SoundEvent func_184615_bR() {
		return LOTRSoundEvents.TROLL_DEATH;
	}

	@Override
	protected void func_180429_a(BlockPos pos, BlockState state) {
		this.func_184185_a(LOTRSoundEvents.TROLL_STEP, 0.25F, 1.0F);
	}
	
	//GECKOLIB STUFF

	private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

	@Override
	public void registerControllers(AnimationData data) {
		// One controller with a transition length of 2 ticks, driven by animationHandler.
		data.addAnimationController(new AnimationController(this, "controller", 2, this::animationHandler));
	}

	private <E extends IAnimatable> PlayState animationHandler(AnimationEvent<E> event) {
		// The controller is reloaded so club_attack starts again even if it just played. The flag
		// is then cleared, so the next call falls through to walk or idle.
		if (this.field_82175_bq) {
			event.getController().markNeedsReload();
			event.getController().setAnimation(new AnimationBuilder()
					.addAnimation("animation.troll.club_attack", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
			this.field_82175_bq = false;
			return PlayState.CONTINUE;
		}

		// Walk or idle is chosen only when nothing is playing, a walk or idle is current, or the
		// controller has stopped, so a running club_attack is not cut short. Walk is matched with
		// contains and idle with equals.
		if (event.getController().getCurrentAnimation() == null ||
				event.getController().getCurrentAnimation().animationName.contains("animation.troll.walk") ||
				event.getController().getCurrentAnimation().animationName.equals("animation.troll.idle") ||
				event.getController().getAnimationState().equals(AnimationState.Stopped)) {
			if(event.isMoving()) {
				event.getController().setAnimation(new AnimationBuilder()
						.addAnimation("animation.troll.walk", ILoopType.EDefaultLoopTypes.LOOP));
				return PlayState.CONTINUE;
			}
			event.getController().setAnimation(new AnimationBuilder()
					.addAnimation("animation.troll.idle", ILoopType.EDefaultLoopTypes.LOOP));
		}


		return PlayState.CONTINUE;
	}

	@Override
	public AnimationFactory getFactory() {
		return factory;
	}

}
