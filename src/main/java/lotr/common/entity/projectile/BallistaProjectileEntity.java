/*
 * Heavy bolt in three kinds. Piercing and heavy bolts pass through one or three targets before
 * stopping. Explosive bolts burst into fire damage around the point of impact. The kind is held in
 * two places: the final projType field, which the hit logic reads, and a synced data value, which
 * getProjType reads and NBT saves. Each entity hit damages a target at most once and spends one
 * pierce level, and a bolt with no levels left is removed, exploding first if it is explosive. A
 * GeckoLib controller loops the flight animation until the bolt is in the ground.
 */
package lotr.common.entity.projectile;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import lotr.common.entity.item.SiegeMachineEntity;
import lotr.common.init.LOTREntities;
import lotr.common.network.LOTRPacketHandler;
import lotr.common.network.SPacketSendIgniteAnimation;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.PacketDistributor;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class BallistaProjectileEntity extends LOTRAbstractArrowEntity implements IAnimatable {

	/**
	 * Holds the ordinal of Type. It is registered with 0, which is PIERCING, in func_70088_a.
	 */
	public static final DataParameter<Integer> PROJECTILE_TYPE = EntityDataManager.func_187226_a(BallistaProjectileEntity.class, DataSerializers.field_187192_b);
	/**
	 * Saved to NBT; while true, func_213866_a returns null and skips entity collision entirely.
	 */
	private boolean dealtDamage;
	/**
	 * The default of 60 stays for bolts built by the first two constructors; the firing
	 * constructor replaces it.
	 */
	private float damage = 60.0f;
	public final Type projType;
	/**
	 * Entities this bolt has already damaged; it is not written to NBT, so it starts empty after a
	 * reload.
	 */
	private final List<Entity> attackedEntities = new ArrayList<>();
	private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

	/**
	 * This constructor sets projType to PIERCING; a kind loaded from NBT reaches only the synced
	 * data value.
	 */
	public BallistaProjectileEntity(EntityType type, World world) {
		super(type, world);
		this.projType = Type.PIERCING;
	}

	public BallistaProjectileEntity(World world, double x, double y, double z, ItemStack stack) {
		super((EntityType) LOTREntities.BALLISTA_PROJECTILE.get(), x, y, z, world);
		this.projType = Type.PIERCING;
	}

	public BallistaProjectileEntity(World world, LivingEntity thrower, float damage, Type projType) {
		super((EntityType) LOTREntities.BALLISTA_PROJECTILE.get(), thrower, world);
		this.damage = damage;
		this.projType = projType;
		// Mirrors the kind into the synced value so that getProjType and saves see it.
		this.field_70180_af.func_187227_b(PROJECTILE_TYPE, this.projType.ordinal());
		// Disallowing pickup also shortens the ground lifespan to 1200 ticks in
		// getLifespanTicksInGround.
		this.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
		// Pierce level 1 lets a piercing bolt go through one target and stop on the second. Heavy
		// starts at 3, so it can strike four. Explosive keeps the default and stops on the first.
		if(this.projType == Type.PIERCING) {
			this.func_213872_b((byte)1);
		}
		if(this.projType == Type.HEAVY) {
			this.func_213872_b((byte)3);
		}
	}

	public Type getProjType() {
		// Indexes values() by the stored ordinal, so a saved number outside 0 to 2 would throw.
		return Type.values()[this.field_70180_af.func_187225_a(PROJECTILE_TYPE)];
	}

	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		this.field_70180_af.func_187214_a(PROJECTILE_TYPE, 0);
	}

	@Override
	public void func_213281_b(CompoundNBT nbt) {
		super.func_213281_b(nbt);
		nbt.func_74757_a("DealtDamage", this.dealtDamage);
		nbt.func_74776_a("Damage", this.damage);
		// The key must match the one read in func_70037_a, or the kind resets to 0 on load.
		nbt.func_74768_a("projectile_type", this.field_70180_af.func_187225_a(PROJECTILE_TYPE));
	}

	@Override
	public void func_70037_a(CompoundNBT nbt) {
		super.func_70037_a(nbt);
		this.dealtDamage = nbt.func_74767_n("DealtDamage");
		this.damage = nbt.func_74760_g("Damage");
		this.field_70180_af.func_187227_b(PROJECTILE_TYPE, nbt.func_74762_e("projectile_type"));
	}

	@Override
	@Nullable
    protected EntityRayTraceResult func_213866_a(Vector3d start, Vector3d end) {
		return this.dealtDamage ? null : super.func_213866_a(start, end);
	}

	@Override
	protected SoundEvent func_213867_k() {
		return SoundEvents.field_203269_ik;
	}

	@Override
	protected int getLifespanTicksInGround() {
		// The firing constructor always disallows pickup, so fired bolts last 1200 ticks in the
		// ground; others last 6000.
		return this.field_70251_a == AbstractArrowEntity.PickupStatus.DISALLOWED ? 1200 : 6000;
	}

	@Override
	protected float func_203044_p() {
		return 0.99f;
	}

	@Override
	protected void func_70227_a(RayTraceResult result) {
		super.func_70227_a(result);
		// Entity hits explode in the entity-hit handler.
		if(this.projType == Type.EXPLOSIVE && !(result instanceof EntityRayTraceResult)) {
			if(!this.field_70170_p.func_201670_d()) {
				this.field_70170_p.func_217357_a(LivingEntity.class, new AxisAlignedBB(this.func_226277_ct_() + 3.5D, this.func_226278_cu_() + 3.5D, this.func_226281_cx_() + 3.5D, this.func_226277_ct_() - 3.5D, this.func_226278_cu_() - 3.5D, this.func_226281_cx_() - 3.5D)).stream().filter(e -> e.func_70685_l(this)).forEach(e -> {
					// Siege machines take 2.25 times the damage, so 60 becomes 135. A target is
					// set alight for 5 only if it accepted the damage.
					if(e.func_70097_a(new DamageSource("onFire").func_76361_j().func_94540_d().func_76348_h(), this.damage * (e instanceof SiegeMachineEntity ? 2.25f : 1.0f))) {
						e.func_70015_d(5);
					}
				});
				// Clients within 32 blocks in this dimension receive the ignite animation.
				LOTRPacketHandler.sendToNear(new SPacketSendIgniteAnimation(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()), new PacketDistributor.TargetPoint(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 32D, this.field_70170_p.func_234923_W_()));
			}
			// The sound and the removal run on both sides, after the server-side burst.
			this.func_184185_a(SoundEvents.field_187539_bB, 1.0F, 1.25F);
			this.func_70106_y();
		}
	}

	@Override
	protected void func_213868_a(EntityRayTraceResult result) {
		Entity hitEntity = result.func_216348_a();
		Entity shooter = this.func_234616_v_();
		// Without a shooter, the bolt itself is the owner of the damage source.
		DamageSource damageSource = DamageSource.func_203096_a(this, Optional.ofNullable(shooter).orElse(this));
		// A target already in the list takes no damage and only costs a pierce level in the else
		// branch.
		if(!this.attackedEntities.contains(hitEntity)) {
			if(hitEntity.func_70097_a(damageSource, this.damage)) {
				// A burning bolt sets the target alight for 6.
				if(this.func_70027_ad()) {
					hitEntity.func_70015_d(6);
				}
				if(hitEntity instanceof LivingEntity) {
					LivingEntity hitLivingEntity = (LivingEntity)hitEntity;
					if(shooter instanceof LivingEntity) {

					}
					this.func_184548_a(hitLivingEntity);
					// Only living targets that accepted damage are remembered, so a non-living one
					// can be struck again.
					this.attackedEntities.add(hitEntity);
				}

			}

			this.func_184185_a(SoundEvents.field_203268_ij, 1.0F, 1.0F);

			// Trace for a heavy bolt: its level drops 3, 2, 1, 0 over three hits, and the fourth
			// hit removes it.
			if(this.func_213874_s() <= 0) {
				if(this.projType == Type.EXPLOSIVE) {
					if(!this.field_70170_p.func_201670_d()) {
						this.field_70170_p.func_217357_a(LivingEntity.class, new AxisAlignedBB(this.func_226277_ct_() + 2.75D, this.func_226278_cu_() + 2.75D, this.func_226281_cx_() + 2.75D, this.func_226277_ct_() - 2.75D, this.func_226278_cu_() - 2.75D, this.func_226281_cx_() - 2.75D)).stream().filter(e -> e.func_70685_l(this)).forEach(e -> {
							// This burst is smaller, 2.75 each way, and triples damage to siege
							// machines. It sets fire for 6 whether or not the damage was accepted.
							e.func_70097_a(new DamageSource("onFire").func_76361_j().func_94540_d().func_76348_h(), this.damage * (e instanceof SiegeMachineEntity ? 3 : 1));
							e.func_70015_d(6);
						});
						LOTRPacketHandler.sendToNear(new SPacketSendIgniteAnimation(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()), new PacketDistributor.TargetPoint(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 32D, this.field_70170_p.func_234923_W_()));
					}
					this.func_184185_a(SoundEvents.field_187539_bB, 1.0F, 1.25F);
					this.func_70106_y();
				}
				this.func_70106_y();
			}else {
				this.func_213872_b((byte)(this.func_213874_s() - 1));
			}
		}else {
			// A repeat contact still spends a level, so a bolt that keeps touching one target is
			// removed once its levels run out.
			this.func_213872_b((byte)(this.func_213874_s() - 1));
			if(this.func_213874_s() <= 0) {
				this.func_70106_y();
			}
		}

	}

	@Override
	protected ItemStack func_184550_j() {
		// An empty stack, so a pickup has no item to give.
		return ItemStack.field_190927_a;
	}


	@Override
	public void registerControllers(AnimationData data) {
		data.addAnimationController(new AnimationController(this, "controller", 0, this::animationHandler));
	}

	private <E extends IAnimatable> PlayState animationHandler(AnimationEvent<E> event) {
		// Loops the shot animation while the bolt is not in the ground, then stops the controller.
		if(!this.field_70254_i) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.ballista_bolt.shot", ILoopType.EDefaultLoopTypes.LOOP));
			return PlayState.CONTINUE;
		}
		return PlayState.STOP;
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}

	public enum Type {
		/**
		 * Order matters: ordinals are what the synced value and NBT store.
		 */
		PIERCING, HEAVY, EXPLOSIVE;
	}

}
