/*
 * A ridden machine that stores four key flags from setInput, turns them in controlBoat into a yaw
 * change and a push along its heading, and moves by its velocity each tick where func_184186_bw
 * holds. Elsewhere its velocity is replaced and it is eased toward positions received through
 * func_180426_a, one fraction per tick in tickLerp. Hits are scaled by their source before
 * lowering func_110143_aJ. Passengers are placed beside or on top of it and kept facing within 105
 * degrees of its yaw.
 */
package lotr.common.entity.item;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import lotr.common.entity.projectile.BallistaProjectileEntity;
import lotr.common.entity.projectile.CatapultProjectileEntity;
import lotr.common.init.LOTRItems;
import lotr.common.item.HotbarArtifactItem;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.Pose;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.network.IPacket;
import net.minecraft.network.play.server.SEntityHeadLookPacket;
import net.minecraft.network.play.server.SSpawnObjectPacket;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.HandSide;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.TransportationHelper;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public abstract class SiegeMachineEntity extends LivingEntity {
	/**
	 * Ticks left to reach the stored target; func_180426_a sets it to 4 and tickLerp counts it
	 * down to 0.
	 */
	private int lerpSteps;
	/**
	 * Yaw change for the current tick, added by controlBoat and also applied to passengers; the
	 * tick clears it right after controlBoat runs.
	 */
	protected float deltaRotation;
	private double lerpX;
	private double lerpY;
	private double lerpZ;
	private double lerpYRot;
	private double lerpXRot;
	/**
	 * Written only by setInput and read only by controlBoat.
	 */
	private boolean inputLeft;
	private boolean inputRight;
	private boolean inputUp;
	private boolean inputDown;

	public SiegeMachineEntity(EntityType<? extends SiegeMachineEntity> entityTypeIn, World worldIn) {
		super(entityTypeIn, worldIn);
	}

	/**
	 * Starts from AnimalEntity's attribute map and overrides four attributes with 0, 2, 8 and 150.
	 */
	public static AttributeModifierMap.MutableAttribute registerAttributes() {
		return AnimalEntity.func_233666_p_()
				.func_233815_a_(Attributes.field_233821_d_, 0.0D)
				.func_233815_a_(Attributes.field_233820_c_, 2.0D)
				.func_233815_a_(Attributes.field_233826_i_, 8.0D)
				.func_233815_a_(Attributes.field_233818_a_, 150.0D);
	}

	@Override
	protected boolean func_225502_at_() {
		return false;
	}

	@Override
	public boolean func_241849_j(Entity passenger) {
		return canVehicleCollide(this, passenger);
	}

	/**
	 * True when the entity answers true to func_241845_aY or func_70104_M and the vehicle's
	 * func_184223_x check for it is false; this class answers true and false to those two.
	 */
	public static boolean canVehicleCollide(Entity vehicle, Entity entity) {
		return (entity.func_241845_aY() || entity.func_70104_M()) && !vehicle.func_184223_x(entity);
	}

	@Override
	public boolean func_241845_aY() {
		return true;
	}

	@Override
	public boolean func_70104_M() {
		return false;
	}

	@Override
	public double func_70042_X() {
		return 1.25D;
	}

	@Override
	public boolean func_70097_a(DamageSource source, float damage) {
		// Non-projectile hits from creative-mode players break the machine outright
		if (source.func_76346_g() instanceof PlayerEntity && ((PlayerEntity) source.func_76346_g()).func_184812_l_() && !source.func_76352_a()) {
			damage = 999999.0F;
		}
		// Sources whose type name matches that of DamageSource.field_76368_d are refused before
		// anything else, even with the creative boost.
		if (source.func_76355_l().equals(DamageSource.field_76368_d.func_76355_l())) {
			return false;
		}
		// While field_70172_ad is above zero further hits are refused; each applied hit sets it to
		// 10.
		if (field_70172_ad > 0 || func_180431_b(source)) {
			return false;
		}
		// Scaling and loss happen only where field_72995_K is false and field_70128_L is unset;
		// otherwise the hit still reports true with no effect.
		if (!field_70170_p.field_72995_K && !field_70128_L) {
			// Multipliers stack: a projectile from a living attacker that is neither a ballista
			// nor a catapult shot turns 10 into 2.5, and func_94541_c, func_76347_k and a held
			// CRUSHER_RING each double it, so 2.5 becomes 5 with one of them.
			if (source.func_76346_g() instanceof LivingEntity && !(source.func_76364_f() instanceof BallistaProjectileEntity) && !(source.func_76364_f() instanceof CatapultProjectileEntity)) {
				damage *= 0.5F;
				if (source.func_76352_a()) {
					damage *= 0.5F;
				}
			}
			if (source.func_94541_c()) {
				damage *= 2.0F;
			}
			if (source.func_76347_k()) {
				damage *= 2.0F;
			}
			if (source.func_76346_g() instanceof PlayerEntity && HotbarArtifactItem.hasArtifact((PlayerEntity) source.func_76346_g(), LOTRItems.CRUSHER_RING.get())) {
				damage *= 2.0F;
			}
			func_70018_K();
			func_184185_a(SoundEvents.field_187927_ha, 1.0F, (field_70146_Z.nextFloat() - field_70146_Z.nextFloat()) * 0.2F + 1.0F);
			// The lowered value is read back at once, and at 1 or below func_70106_y is called.
			func_70606_j(func_110143_aJ() - damage);
			field_70172_ad = 10;
			if (func_110143_aJ() <= 1.0F) {
				func_70106_y();
			}
			return true;
		}
		return true;
	}

	@Override
	public void func_70108_f(Entity other) {
		// Only another siege machine whose box bottom lies below this one's top reaches the parent
		// handling; every other entity is ignored here.
		if (other instanceof SiegeMachineEntity) {
			if (other.func_174813_aQ().field_72338_b < this.func_174813_aQ().field_72337_e) {
				super.func_70108_f(other);
			}
		} else if (other.func_174813_aQ().field_72338_b <= this.func_174813_aQ().field_72338_b) {
		}
	}

	@OnlyIn(Dist.CLIENT)
	public void setInput(boolean left, boolean right, boolean up, boolean down) {
		inputLeft = left;
		inputRight = right;
		inputUp = up;
		inputDown = down;
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void func_180426_a(double x, double y, double z, float yaw, float pitch, int steps, boolean teleport) {
		lerpX = x;
		lerpY = y;
		lerpZ = z;
		lerpYRot = yaw;
		lerpXRot = pitch;
		lerpSteps = 4;
	}

	/**
	 * Where func_184186_bw holds, any pending approach is dropped. Otherwise each call covers
	 * 1/lerpSteps of the remaining gap, so x going from 0 toward 8 passes 2, 4, 6, 8 over four
	 * ticks.
	 */
	private void tickLerp() {
		if (func_184186_bw()) {
			lerpSteps = 0;
			func_213312_b(func_226277_ct_(), func_226278_cu_(), func_226281_cx_());
		}
		if (lerpSteps > 0) {
			double targetX = func_226277_ct_() + (lerpX - func_226277_ct_()) / lerpSteps;
			double targetY = func_226278_cu_() + (lerpY - func_226278_cu_()) / lerpSteps;
			double targetZ = func_226281_cx_() + (lerpZ - func_226281_cx_()) / lerpSteps;
			double yawDiff = MathHelper.func_76138_g(lerpYRot - field_70177_z);
			field_70177_z = (float) (field_70177_z + yawDiff / lerpSteps);
			field_70125_A = (float) (field_70125_A + (lerpXRot - field_70125_A) / lerpSteps);
			--lerpSteps;
			func_70107_b(targetX, targetY, targetZ);
			func_70101_b(field_70177_z, field_70125_A);
		}
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		tickLerp();
		// Client input is applied before the move, so this tick's keys already change the velocity
		// used; where func_184186_bw is false, velocity is set to Vector3d.field_186680_a and only
		// interpolation positions the machine.
		if (func_184186_bw()) {
			if (field_70170_p.field_72995_K) {
				controlBoat();
				// Because the value starts at zero each time controlBoat runs, the yaw changes by
				// at most one degree per tick.
				deltaRotation = 0.0F;
			}
			func_213315_a(MoverType.SELF, func_213322_ci());
		} else {
			func_213317_d(Vector3d.field_186680_a);
		}
		func_145775_I();
	}

	public boolean canMove() {
		return true;
	}

	/**
	 * Acts only when func_184207_aI() and canMove() hold; left and right cancel each other, and
	 * forward and back give a force of 0.03, -0.01, or 0.02 with both.
	 */
	private void controlBoat() {
		if (func_184207_aI() && canMove()) {
			float force = 0.0F;
			if (inputLeft) {
				--deltaRotation;
			}
			if (inputRight) {
				++deltaRotation;
			}
			if (inputRight != inputLeft && !inputUp && !inputDown) {
			}
			field_70177_z += deltaRotation;
			if (inputUp) {
				force += 0.03F;
			}
			if (inputDown) {
				force -= 0.01F;
			}
			// The push is added to the current velocity with no vertical part; 0.017453292
			// converts the degree yaw to radians.
			func_213317_d(func_213322_ci().func_72441_c(MathHelper.func_76126_a(-field_70177_z * 0.017453292F) * force, 0.0D, MathHelper.func_76134_b(field_70177_z * 0.017453292F) * force));
		}
	}

	@Override
	public void func_184232_k(Entity passenger) {
		// The height is 1.25 from func_70042_X, or 0.01 while field_70128_L is set, plus the
		// passenger's own func_70033_W.
		if (func_184196_w(passenger)) {
			float sideOffset = 0.0F;
			float heightOffset = (float) ((field_70128_L ? 0.009999999776482582D : func_70042_X()) + passenger.func_70033_W());
			// Side offsets apply only with more than one passenger: the first sits at 0.2, others
			// at -0.6, and animals get 0.2 more, the vector then turned by the yaw minus a quarter
			// turn.
			if (func_184188_bt().size() > 1) {
				int index = func_184188_bt().indexOf(passenger);
				if (index == 0) {
					sideOffset = 0.2F;
				} else {
					sideOffset = -0.6F;
				}
				if (passenger instanceof AnimalEntity) {
					sideOffset = (float) (sideOffset + 0.2D);
				}
			}
			Vector3d offset = new Vector3d(sideOffset, 0.0D, 0.0D).func_178785_b(-field_70177_z * 0.017453292F - ((float) Math.PI / 2F));
			passenger.func_70107_b(func_226277_ct_() + offset.field_72450_a, func_226278_cu_() + heightOffset, func_226281_cx_() + offset.field_72449_c);
			if (canMove()) {
				passenger.field_70177_z += deltaRotation;
				passenger.func_70034_d(passenger.func_70079_am() + deltaRotation);
				passenger.func_70034_d(this.func_70079_am());
				// The cast to ServerPlayerEntity is made only where func_201670_d is false; the
				// packet carries deltaRotation cut to a byte.
				if (!field_70170_p.func_201670_d() && func_184188_bt().get(0) instanceof PlayerEntity) {
					((ServerPlayerEntity) func_184188_bt().get(0)).field_71135_a.func_147359_a(new SEntityHeadLookPacket(this, (byte) (int) deltaRotation));
				}
				clampRotation(passenger);
			}
			if (passenger instanceof AnimalEntity && func_184188_bt().size() > 0) {
				// Animal passengers are turned 90 or 270 degrees by the parity of func_145782_y,
				// so even and odd ids face opposite ways.
				int angle = passenger.func_145782_y() % 2 == 0 ? 90 : 270;
				passenger.func_181013_g(((AnimalEntity) passenger).field_70761_aq + angle);
				passenger.func_70034_d(passenger.func_70079_am() + angle);
			}
		}
	}

	@Override
	public Vector3d func_230268_c_(LivingEntity target) {
		Vector3d offset = func_233559_a_(func_213311_cf() * MathHelper.field_180189_a, target.func_213311_cf(), field_70177_z);
		double x = func_226277_ct_() + offset.field_72450_a;
		double z = func_226281_cx_() + offset.field_72449_c;
		BlockPos pos = new BlockPos(x, func_174813_aQ().field_72337_e, z);
		BlockPos below = pos.func_177977_b();
		if (!field_70170_p.func_201671_F(below)) {
			double yUp = pos.func_177956_o() + field_70170_p.func_242403_h(pos);
			double yDown = pos.func_177956_o() + field_70170_p.func_242403_h(below);
			for (Pose pose : target.func_230297_ef_()) {
				Vector3d upResult = TransportationHelper.func_242381_a(field_70170_p, x, yUp, z, target, pose);
				if (upResult != null) {
					target.func_213301_b(pose);
					return upResult;
				}
				Vector3d downResult = TransportationHelper.func_242381_a(field_70170_p, x, yDown, z, target, pose);
				if (downResult != null) {
					target.func_213301_b(pose);
					return downResult;
				}
			}
		}
		return super.func_230268_c_(target);
	}

	/**
	 * The excess over ±105 is taken off both yaw fields: a machine at 0 and a passenger at 120
	 * give an excess of 15, leaving the passenger at 105.
	 */
	protected void clampRotation(Entity passenger) {
		passenger.func_181013_g(field_70177_z);
		float diff = MathHelper.func_76142_g(passenger.field_70177_z - field_70177_z);
		float clamped = MathHelper.func_76131_a(diff, -105.0F, 105.0F);
		passenger.field_70126_B += clamped - diff;
		passenger.field_70177_z += clamped - diff;
		passenger.func_70034_d(passenger.field_70177_z);
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void func_184190_l(Entity passenger) {
		if (canMove()) {
			clampRotation(passenger);
		}
	}

	protected boolean canBeControlled() {
		return true;
	}

	@Override
	public ActionResultType func_184230_a(PlayerEntity player, Hand hand) {
		// When func_226563_dT_ holds, the click passes. On the server a player within 2.75 is
		// seated if canBeControlled holds and func_213453_ef does not, and otherwise the click is
		// consumed. Client-side and farther clicks return SUCCESS.
		if (player.func_226563_dT_()) {
			return ActionResultType.PASS;
		} else if (!field_70170_p.field_72995_K && player.func_70032_d(this) <= 2.75F) {
			if (canBeControlled() && !player.func_213453_ef()) {
				return player.func_184220_m(this) ? ActionResultType.CONSUME : ActionResultType.PASS;
			}
			return ActionResultType.CONSUME;
		}
		return ActionResultType.SUCCESS;
	}

	@Override
	protected void func_184231_a(double y, boolean onGround, BlockState state, BlockPos pos) {
		// Falls count only when func_184218_aH is false. Descent adds to field_70143_R unless the
		// block below is tagged field_206959_a, so 0.5 per tick for 8 ticks gives 4. Landing above
		// 3 calls func_225503_b_ with 10 before the reset.
		if (!func_184218_aH()) {
			if (onGround) {
				if (field_70143_R > 3.0F) {
					func_225503_b_(field_70143_R, 10.0F);
				}
				field_70143_R = 0.0F;
			} else if (!field_70170_p.func_204610_c(func_233580_cy_().func_177977_b()).func_206884_a(FluidTags.field_206959_a)) {
				if (y < 0.0D) {
					field_70143_R = (float) (field_70143_R - y);
				}
			}
		}
	}

	@Override
	protected boolean func_184219_q(Entity entity) {
		// A passenger is accepted only while there are none and func_208600_a is false for the
		// field_206959_a tag.
		return func_184188_bt().size() < 1 && !func_208600_a(FluidTags.field_206959_a);
	}

	@Nullable
	@Override
	public Entity func_184179_bs() {
		// Returns the first passenger, or null when there are none.
		List<Entity> list = func_184188_bt();
		return list.isEmpty() ? null : list.get(0);
	}

	@Override
	protected void func_184200_o(Entity passenger) {
		super.func_184200_o(passenger);
		// After the parent handles the passenger, where func_184186_bw holds, a pending approach
		// is finished at once at the stored target.
		if (func_184186_bw() && lerpSteps > 0) {
			lerpSteps = 0;
			func_70080_a(lerpX, lerpY, lerpZ, (float) lerpYRot, (float) lerpXRot);
		}
	}

	@Override
	public IPacket<?> func_213297_N() {
		return new SSpawnObjectPacket(this);
	}

	@Override
	public Iterable<ItemStack> func_184193_aE() {
		// The list is empty, every slot reads as the empty stack, and the setter below drops
		// whatever it is given.
		return Collections.emptyList();
	}

	@Override
	public ItemStack func_184582_a(EquipmentSlotType slot) {
		return ItemStack.field_190927_a;
	}

	@Override
	public void func_184201_a(EquipmentSlotType slot, ItemStack stack) {
	}

	@Override
	public HandSide func_184591_cq() {
		return HandSide.RIGHT;
	}
}
