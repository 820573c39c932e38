/*
 * Defines a hostile giant spider NPC whose bite applies a status effect picked by a synced spider
 * type, and drives its GeckoLib model from its state. The type index lives in the data manager
 * under TYPE: it is registered as 0, rolled at spawn, saved and loaded under "spider_type", and
 * read both by the attack hook to choose the bite effect and by the client texture lookup.
 * Targeting and task goals are installed through the NPCEntity hooks, paths come from a climbing
 * navigator, and the animation predicate picks bite, walk or idle each time the controller polls
 * it.
 */
package lotr.common.entity.npc;

import lotr.common.entity.npc.ai.AttackGoalsHolder;
import lotr.common.entity.npc.ai.goal.DelayedMeleeAttackGoal;
import lotr.common.entity.npc.ai.goal.NPCHurtByTargetGoal;
import lotr.common.init.LOTREffects;
import lotr.common.init.LOTREntities;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.OpenDoorGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.passive.WaterMobEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.pathfinding.ClimberPathNavigator;
import net.minecraft.pathfinding.PathNavigator;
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

public class GiantSpiderEntity extends NPCEntity implements IAnimatable {

	/**
	 * One factory per entity, handed to GeckoLib through getFactory so animation state is kept per
	 * spider.
	 */
	private final AnimationFactory factory = GeckoLibUtil.createFactory(this);
	/**
	 * Holds an ordinal into SpiderType.values(), synced so the client can pick the matching
	 * texture.
	 */
	public static final DataParameter<Integer> TYPE = EntityDataManager.func_187226_a(GiantSpiderEntity.class, DataSerializers.field_187192_b);

	public GiantSpiderEntity(EntityType type, World world) {
		super(type, world);

		spawnRequiresDarkness = true;
		spawnRequiresSurfaceBlock = true;

	}

	/**
	 * Places the spider at the block's integer corner coordinates, with no half-block centring.
	 */
	public GiantSpiderEntity(World world, BlockPos pos) {
		this(LOTREntities.GIANT_SPIDER.get(), world);
		func_70107_b(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}

	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		// Starts at 0, the POISON ordinal, until a spawn roll or a saved value replaces it.
		this.field_70180_af.func_187214_a(TYPE, 0);
	}

	@Override
	public void func_70037_a(CompoundNBT compound) {
		super.func_70037_a(compound);
		// A compound without the "spider_type" key reads as 0, so such spiders load as POISON.
		this.field_70180_af.func_187227_b(TYPE, compound.func_74762_e("spider_type"));
	}

	@Override
	public void func_213281_b(CompoundNBT compound) {
		super.func_213281_b(compound);
		compound.func_74768_a("spider_type", this.field_70180_af.func_187225_a(TYPE));
	}

	@Override
	public double func_70042_X() {
		return 0.5D;
	}

	@Override
	public ILivingEntityData func_213386_a(IServerWorld sw, DifficultyInstance diff, SpawnReason reason, ILivingEntityData spawnData, CompoundNBT dataTag) {
		// nextInt(3) yields 0, 1 or 2, so a fresh spawn is only POISON, SLOWNESS or UNHEAL; MORDOR
		// and DOL_GULDUR are reached only through a stored value.
		this.field_70180_af.func_187227_b(TYPE, this.field_70146_Z.nextInt(3));
		return super.func_213386_a(sw, diff, reason, spawnData, dataTag);
	}

	public static AttributeModifierMap.MutableAttribute regAttrs() {
		// Starts from the shared NPC attribute map and overrides four entries, including a reach
		// distance of 1.5.
		return NPCEntity.registerBaseNPCAttributes()
				.func_233815_a_(Attributes.field_233818_a_,24.0D)
				.func_233815_a_(ForgeMod.REACH_DISTANCE.get(),1.5D)
				.func_233815_a_(Attributes.field_233823_f_,7.0D)
				.func_233815_a_(Attributes.field_233821_d_,0.37D);
	}

	@Override
	protected PathNavigator func_175447_b(World world) {
		// A climbing navigator lets paths run up vertical surfaces instead of only across the
		// ground.
		return new ClimberPathNavigator(this, world);
	}

	@Override
	protected void addNPCTargetingAI() {
		// Lower numbers win in a goal selector: revenge and players share priority 1, other NPCs
		// come at 2 and animals at 3.
		int i = 1;
		field_70715_bh.func_75776_a(i, new NPCHurtByTargetGoal(this));
		field_70715_bh.func_75776_a(i, new NearestAttackableTargetGoal(this, PlayerEntity.class, true));
		i++;
		// Skips other giant spiders so they never pick each other as targets.
		field_70715_bh.func_75776_a(i, new NearestAttackableTargetGoal(this, NPCEntity.class, 10, true, false, e -> !(e instanceof GiantSpiderEntity)));
		i++;

		// Water mobs are left out of the animal targets.
		field_70715_bh.func_75776_a(i, new NearestAttackableTargetGoal(this, AnimalEntity.class, 10, true, false, e -> !(e instanceof WaterMobEntity)));
	}

	@Override
	protected void addNPCAI() {
		super.addNPCAI();

		// Priorities run 0 swim, 4 attack, 6 doors, 9 wander, 11 to 13 looking, so staying afloat
		// always wins and looking around runs only when nothing more urgent does.
		field_70714_bg.func_75776_a(0, new SwimGoal(this));


		addAttackGoal(4);
		field_70714_bg.func_75776_a(6, new OpenDoorGoal(this, true));







		field_70714_bg.func_75776_a(9, new WaterAvoidingRandomWalkingGoal(this, 1.0D));




		field_70714_bg.func_75776_a(11, new LookAtGoal(this, PlayerEntity.class, 8.0F, 0.05F));
		field_70714_bg.func_75776_a(11, new LookAtGoal(this, NPCEntity.class, 5.0F, 0.05F));


		field_70714_bg.func_75776_a(12, new LookAtGoal(this, LivingEntity.class, 8.0F, 0.02F));
		field_70714_bg.func_75776_a(13, new LookRandomlyGoal(this));


	}

	@Override
	protected void initialiseAttackGoals(AttackGoalsHolder holder) {
		holder.setMeleeAttackGoal(new DelayedMeleeAttackGoal(this, 1.2F, 200, false));
	}

	@Override
	public boolean func_213358_a(EntityType<?> typeIn) {

		return super.func_213358_a(typeIn);
	}

	@Override
	public boolean func_70652_k(Entity target) {
		boolean hurtTarget = super.func_70652_k(target);

		// The effect is added only when the inherited attack reports a hit on a living target; for
		// example TYPE 1 gives SLOWNESS for 200 ticks, about ten seconds, at amplifier 0.
		if (hurtTarget && target instanceof LivingEntity) {
			((LivingEntity) target).func_195064_c(new EffectInstance(SpiderType.values()[this.field_70180_af.func_187225_a(TYPE)].effect, 200, 0));
		}

		return hurtTarget;
	}

	@Override
	protected SoundEvent func_184639_G() {
		return SoundEvents.field_187817_fK;
	}

	@Override
	protected SoundEvent func_184601_bQ(DamageSource damageSource) {
		return SoundEvents.field_187821_fM;
	}

	@Override
	protected SoundEvent func_184615_bR() {
		return SoundEvents.field_187819_fL;
	}

	@Override
	protected void func_180429_a(BlockPos pos, BlockState blockState) {
		// Plays the step sound quietly, at volume 0.15, whatever block is stepped on.
		this.func_184185_a(SoundEvents.field_187823_fN, 0.15F, 1.0F);
	}

	@Override
	public void func_213295_a(BlockState state, Vector3d motionMultiplier) {
		// For this one block the inherited handling with the given motionMultiplier is skipped;
		// every other block goes through super.
		if (!state.func_203425_a(Blocks.field_196553_aF)) {
			super.func_213295_a(state, motionMultiplier);
		}
	}

	@Override
	public CreatureAttribute func_70668_bt() {
		return CreatureAttribute.field_223224_c_;
	}

	@Override
	public boolean func_70687_e(EffectInstance effectInstance) {
		// For the effect that the POISON and DOL_GULDUR types bite with, the spider posts a Forge
		// applicability event and accepts the effect only if a listener sets ALLOW; left at
		// DEFAULT it is refused.
		if (effectInstance.func_188419_a() == Effects.field_76436_u) {
			PotionEvent.PotionApplicableEvent event = new PotionEvent.PotionApplicableEvent(this, effectInstance);
			MinecraftForge.EVENT_BUS.post(event);
			return event.getResult() == Event.Result.ALLOW;
		}
		return super.func_70687_e(effectInstance);
	}

	@OnlyIn(Dist.CLIENT)
	public String getTextureName() {
		// Indexes SpiderType by the synced ordinal, so a stored value outside 0 to 4 would fail
		// here as it would in the bite.
		return String.valueOf(SpiderType.values()[this.field_70180_af.func_187225_a(TYPE)].texture);
	}

	@Override
	public void registerControllers(AnimationData data) {
		// A single controller with a two-tick blend runs animationHandler each time GeckoLib polls
		// it.
		data.addAnimationController(new AnimationController(this, "controller", 2, this::animationHandler));
	}

	private <E extends IAnimatable> PlayState animationHandler(AnimationEvent<E> event) {
		// While this flag is set the bite clip is loaded fresh and the flag is cleared right away,
		// so each set plays one bite.
		if (this.field_82175_bq) {
			event.getController().markNeedsReload();
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.spider.bite", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
			this.field_82175_bq = false;

			return PlayState.CONTINUE;
		}

		// The clip is swapped only when none is set, the current one is walk or idle, or playback
		// has stopped; a running bite fails every test and plays to its end before walk or idle
		// return.
		if (event.getController().getCurrentAnimation() == null || event.getController().getCurrentAnimation().animationName.contains("animation.spider.walk") || event.getController().getCurrentAnimation().animationName.equals("animation.spider.idle") || event.getController().getAnimationState().equals(AnimationState.Stopped)) {
			if (event.isMoving()) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.spider.walk", ILoopType.EDefaultLoopTypes.LOOP));
				return PlayState.CONTINUE;
			}
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.spider.idle", ILoopType.EDefaultLoopTypes.LOOP));
		}

		return PlayState.CONTINUE;
	}

	public AnimationFactory getFactory() {
		return this.factory;
	}

	/**
	 * Saved spiders store the ordinal, so reordering these constants changes the type that
	 * existing spiders load as.
	 */
	enum SpiderType {
		POISON(Effects.field_76436_u,"textures/entity/spider/poison.png"),
		SLOWNESS(Effects.field_76421_d,"textures/entity/spider/slowness.png"),
		UNHEAL(LOTREffects.UNHEAL, "textures/entity/spider/unheal.png"),
		MORDOR(Effects.field_82731_v, "textures/entity/spider/morgul.png"),
		DOL_GULDUR(Effects.field_76436_u, "textures/entity/spider/dol_guldur.png");

		final Effect effect;
		final String texture;

		SpiderType(Effect biteEffect, String texture) {
			this.effect = biteEffect;
			this.texture = texture;
		}
	}
}
