/*
 * Catapult shot that, on hitting a block, damages a cube of blocks around itself and hurts living
 * entities nearby, with effects set by its Type. The launching constructor sets damage, radius,
 * type and trajectory. On impact, block damage goes through the banner-protection manager. Then
 * fire pots burn entities that can see them, while other types deal half damage as falling-block
 * damage. Clients get a matching animation packet, a sound plays and the entity is removed. The
 * synced integer PROJECTILE_TYPE only picks the displayed item and is what NBT stores.
 */
package lotr.common.entity.projectile;

import java.util.ArrayList;
import java.util.List;

import lotr.common.bannerprotection.BannerProtectionManager;
import lotr.common.entity.item.SiegeMachineEntity;
import lotr.common.init.LOTREntities;
import lotr.common.network.LOTRPacketHandler;
import lotr.common.network.SPacketSendExplosionAnimation;
import lotr.common.network.SPacketSendIgniteAnimation;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.ProjectileItemEntity;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.fml.network.PacketDistributor;

public class CatapultProjectileEntity extends ProjectileItemEntity {
	/**
	 * Synced integer read by func_213885_i to pick the rendered item (0, 1, 2 or anything else);
	 * it defaults to 0 and is separate from projType.
	 */
	public static final DataParameter<Integer> PROJECTILE_TYPE = EntityDataManager.func_187226_a(CatapultProjectileEntity.class, DataSerializers.field_187192_b);
	/**
	 * Radius 1 and damage 3 apply to every constructor except the launching one, which sets both.
	 */
	private int radius = 1;
	private int damage = 3;
	/**
	 * Only the launching constructor sets this and it isn't written to NBT; when null, a hit takes
	 * the non-fire-pot path and sends no explosion packet.
	 */
	private Type projType;

	public CatapultProjectileEntity(EntityType<CatapultProjectileEntity> type, World world) {
		super(type, world);
	}

	public CatapultProjectileEntity(EntityType<CatapultProjectileEntity> type, double x, double y, double z, World world) {
		super(type, x, y, z, world);
	}

	/**
	 * x, y, z give the launch direction, and vel and acc go to the inherited shoot call as speed
	 * and inaccuracy; a fire pot starts burning for 100 seconds.
	 */
	public CatapultProjectileEntity(LivingEntity entity, World world, float x, float y, float z, Type projType, int damage, int radius, float vel, float acc) {
		super((EntityType<CatapultProjectileEntity>) LOTREntities.CATAPULT_PROJECTILE.get(), entity, world);
		this.damage = damage;
		this.radius = radius;
		this.func_70186_c(x, y, z, vel, acc);
		this.projType = projType;
		if (this.projType == Type.FIRE_POT)
			this.func_70015_d(100);
	}

	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		field_70180_af.func_187214_a(PROJECTILE_TYPE, 0);
	}

	@Override
	public void func_213281_b(CompoundNBT nbt) {
		super.func_213281_b(nbt);
		nbt.func_74768_a("projectile_type", field_70180_af.func_187225_a(PROJECTILE_TYPE));
	}

	@Override
	public void func_70037_a(CompoundNBT nbt) {
		super.func_70037_a(nbt);
		field_70180_af.func_187227_b(PROJECTILE_TYPE, nbt.func_74762_e("projectile_type"));
	}

	@Override
	protected Item func_213885_i() {
		switch (field_70180_af.func_187225_a(PROJECTILE_TYPE)) {
		case 0:
			return Items.field_221574_b;
		case 1:
			return Items.field_221698_bk;
		case 2:
			return Items.field_221958_gk;
		default:
			return Items.field_221585_m;
		}
	}

	@Override
	protected void func_230299_a_(BlockRayTraceResult result) {
		List<BlockPos> positionsToBreak = new ArrayList<BlockPos>();
		// Collects every offset from -radius to +radius on each axis: radius 1 gives 3×3×3 = 27
		// positions, radius 2 gives 125.
		for (int dx = -radius; dx < radius + 1; ++dx) {
			for (int dy = -radius; dy < radius + 1; ++dy) {
				for (int dz = -radius; dz < radius + 1; ++dz) {
					BlockPos posToBreak = func_233580_cy_().func_177982_a(dx, dy, dz);
					positionsToBreak.add(posToBreak);
				}
			}
		}

		// Positions are centred on the projectile's block position, and the same damage value is
		// applied to blocks as to entities.
		BannerProtectionManager.tryDamageBlocks(field_70170_p, func_233580_cy_().func_177958_n(), func_233580_cy_().func_177956_o(), func_233580_cy_().func_177952_p(),
				positionsToBreak,
				damage,
				new BannerProtectionManager.SingleProtectionInstance.LaunchedProtection(this));

		if (projType == Type.FIRE_POT) {
			// Entity damage is server-only, but the ignite animation packet is sent either way.
			if (!field_70170_p.func_201670_d()) {
				// Box spans radius blocks each way from the exact position; only entities with
				// line of sight to the projectile are burned.
				field_70170_p.func_217357_a(LivingEntity.class, new AxisAlignedBB(func_226277_ct_() + radius, func_226278_cu_() + radius, func_226281_cx_() + radius, func_226277_ct_() - radius, func_226278_cu_() - radius, func_226281_cx_() - radius)).stream().filter(e -> e.func_70685_l(this)).forEach(
						e -> {
							// Siege machines take triple damage (3 becomes 9) and are set alight
							// for 8 seconds only when the hit registers.
							if (e.func_70097_a(new DamageSource("onFire").func_76361_j().func_94540_d().func_76348_h(), damage * (e instanceof SiegeMachineEntity ? 3 : 1))) {
								e.func_70015_d(8);
							}
						}
						);
			}
			LOTRPacketHandler.sendToNear(new SPacketSendIgniteAnimation(func_226277_ct_(), func_226278_cu_(), func_226281_cx_()), new PacketDistributor.TargetPoint(func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 32, field_70170_p.func_234923_W_()));
		} else {
			// Non-fire shots deal half damage, so the default 3 becomes 1.5.
			field_70170_p.func_217357_a(LivingEntity.class, new AxisAlignedBB(func_226277_ct_() + radius, func_226278_cu_() + radius, func_226281_cx_() + radius, func_226277_ct_() - radius, func_226278_cu_() - radius, func_226281_cx_() - radius)).forEach(e -> e.func_70097_a(new DamageSource("fallingBlock").func_94540_d(), damage * 0.5F));
		}
		// The boolean flag tells clients whether to play the boulder or the iron-ball explosion.
		if (projType == Type.BOULDER)
			LOTRPacketHandler.sendToNear(new SPacketSendExplosionAnimation(func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), true), new PacketDistributor.TargetPoint(func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 32, field_70170_p.func_234923_W_()));
		if (projType == Type.IRON_BALL)
			LOTRPacketHandler.sendToNear(new SPacketSendExplosionAnimation(func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), false), new PacketDistributor.TargetPoint(func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 32, field_70170_p.func_234923_W_()));
		field_70170_p.func_184148_a(null, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), SoundEvents.field_187539_bB, SoundCategory.PLAYERS, 0.5F, 0.85F);
		// Removed after its first block hit.
		func_70106_y();
	}

	public static enum Type {
		BOULDER, IRON_BALL, FIRE_POT;
	}

	/**
	 * Uses Forge's spawn packet so clients create the entity.
	 */
	public IPacket<?> func_213297_N() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}
}
