/*
 * Base for wargs: a synced integer parameter carries the coat as a WargType ordinal, saved to NBT
 * and restored on load. On first spawn the subclass picks the coat and, one time in five on the
 * server, builds a rider that is placed at the warg, set up and mounted on it. GeckoLib plays a
 * looping walk or idle animation depending on whether the warg is moving.
 */
package lotr.common.entity.npc;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

/**
 * A warg of some coat, which riders can make leap. Drawn by GeckoLib, as the mod's other beasts.
 */
public abstract class WargEntity extends CreatureEntity implements IAnimatable {
	private final AnimationFactory factory = GeckoLibUtil.createFactory(this);
	private boolean isLeaping;

	protected WargEntity(EntityType<? extends WargEntity> type, World world) {
		super(type, world);
	}

	public boolean getIsLeaping() {
		return isLeaping;
	}

	/**
	 * Holds the coat's ordinal so clients see the same coat as the server.
	 */
	private static final DataParameter<Integer> WARG_TYPE = EntityDataManager.func_187226_a(WargEntity.class, DataSerializers.field_187192_b);

	/** The coat this kind of warg spawns with. */
	protected abstract WargType chooseWargType();

	/** The orc that may ride a new warg, not yet in the world. */
	protected abstract NPCEntity createWargRider();

	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		// Defaults to 0, the first WargType, until spawn setup or loading sets it.
		field_70180_af.func_187214_a(WARG_TYPE, 0);
	}

	public WargType getWargType() {
		// Indexes values() by the stored int, so the value must stay within 0 to 4, the five
		// listed types, or the lookup throws.
		return WargType.values()[field_70180_af.func_187225_a(WARG_TYPE)];
	}

	public void setWargType(WargType type) {
		field_70180_af.func_187227_b(WARG_TYPE, type.ordinal());
	}

	/** A new warg takes its coat, and one in five comes with a rider, which spawns with it. */
	@Override
	public ILivingEntityData func_213386_a(IServerWorld world, DifficultyInstance difficulty, SpawnReason reason, ILivingEntityData spawnData, CompoundNBT dataTag) {
		spawnData = super.func_213386_a(world, difficulty, reason, spawnData, dataTag);
		// Chosen after the parent's setup, so every new warg gets a coat, rider or not.
		setWargType(chooseWargType());
		// Client-side worlds skip this, so riders are made only where spawning is decided.
		if (!field_70170_p.func_201670_d() && field_70146_Z.nextInt(5) == 0) {
			NPCEntity rider = createWargRider();
			// A subclass may return null, which leaves the warg riderless.
			if (rider != null) {
				// Takes the warg's position and yaw, with level pitch, so the rider starts on its
				// mount.
				rider.func_70012_b(func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), field_70177_z, 0.0F);
				// Null spawn data and tag give the rider its own fresh setup, such as NPCEntity's
				// gender and name.
				rider.func_213386_a(world, difficulty, reason, null, null);
				rider.func_184220_m(this);
			}
		}
		return spawnData;
	}

	@Override
	public void func_213281_b(CompoundNBT nbt) {
		super.func_213281_b(nbt);
		nbt.func_74768_a("WargType", field_70180_af.func_187225_a(WARG_TYPE));
	}

	@Override
	public void func_70037_a(CompoundNBT nbt) {
		super.func_70037_a(nbt);
		// A tag without the key reads as 0, the first type.
		field_70180_af.func_187227_b(WARG_TYPE, nbt.func_74762_e("WargType"));
	}

	public static AttributeModifierMap.MutableAttribute regAttrs() {
		return func_233666_p_().func_233815_a_(Attributes.field_233818_a_, 30.0D).func_233815_a_(Attributes.field_233821_d_, 0.3D).func_233815_a_(Attributes.field_233823_f_, 4.0D);
	}

	@Override
	public void registerControllers(AnimationData data) {
		// One controller with a 2-tick transition, driven by animationHandler.
		data.addAnimationController(new AnimationController(this, "controller", 2, this::animationHandler));
	}

	/** A moving warg walks, and a still one idles. */
	private <E extends IAnimatable> PlayState animationHandler(AnimationEvent<E> event) {
		event.getController().setAnimation(new AnimationBuilder().addAnimation(event.isMoving() ? "animation.warg.walk" : "animation.warg.idle", ILoopType.EDefaultLoopTypes.LOOP));
		// CONTINUE keeps the chosen loop playing.
		return PlayState.CONTINUE;
	}

	@Override
	public AnimationFactory getFactory() {
		return factory;
	}
}
