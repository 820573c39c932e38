/*
 * Thrown bottle that, on hitting a block, releases a lingering gas cloud at the impact point and
 * then removes itself. The cloud always carries anesthesia for 300 ticks. If setUpgraded(true) was
 * called before impact, a random roll may add one more effect. The flag is read only inside
 * onExplode, so it must be set before the bottle lands. The item shown for the projectile is the
 * anesthetic gas item, and the spawn packet comes from Forge.
 */
package lotr.common.entity.projectile;

import lotr.common.init.LOTREffects;
import lotr.common.init.LOTREntities;
import lotr.common.init.LOTRItems;
import lotr.common.init.LOTRParticles;

import net.minecraft.entity.AreaEffectCloudEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.ProjectileItemEntity;
import net.minecraft.item.Item;
import net.minecraft.network.IPacket;
import net.minecraft.particles.IParticleData;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

public class AnestheticBottleProjectileEntity extends ProjectileItemEntity {
	/**
	 * Stays false unless setUpgraded is called, and is read only when the cloud is built.
	 */
	private boolean isUpgraded = false;

	public AnestheticBottleProjectileEntity(EntityType<? extends AnestheticBottleProjectileEntity> type, World world) {
		super(type, world);
	}

	public AnestheticBottleProjectileEntity(EntityType<? extends AnestheticBottleProjectileEntity> type, double x, double y, double z, World world) {
		super(type, x, y, z, world);
	}

	public AnestheticBottleProjectileEntity(LivingEntity thrower, World world, float x, float y, float z, float vel, float acc) {
		// The raw EntityType cast lets the registered type pass to the superclass constructor.
		super((EntityType) LOTREntities.ANESTHETIC_BOTTLE.get(), thrower, world);
		this.func_70186_c(x, y, z, vel, acc);
	}

	@Override
	protected void func_230299_a_(BlockRayTraceResult result) {
		// The gas and its sound are made only on the server; the bottle itself is removed on both
		// sides.
		if(!this.field_70170_p.func_201670_d()) {
			this.onExplode();
			this.field_70170_p.func_184148_a(null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), SoundEvents.field_187825_fO, SoundCategory.PLAYERS, 1.2f, 0.85f);
		}
		this.func_70106_y();
	}

	public void setUpgraded(boolean upgraded) {
		this.isUpgraded = upgraded;
	}

	protected void onExplode() {
		// The cloud is placed 0.25 above the impact point and uses the anesthetic gas particle. It
		// is configured with 2.5 and 100 on the cloud, then given its base effect.
		AreaEffectCloudEntity effectCloud = EntityType.field_200788_b.func_200721_a(this.field_70170_p);
		effectCloud.func_70634_a(this.func_226277_ct_(), this.func_226278_cu_() + 0.25D, this.func_226281_cx_());
		effectCloud.func_195059_a((IParticleData) LOTRParticles.ANESTHETIC_GAS.get());
		effectCloud.func_184483_a(2.5F);
		effectCloud.func_184486_b(100);
		effectCloud.func_184496_a(new EffectInstance(LOTREffects.ANESTHESIA, 300));
		if(isUpgraded) {
			// nextInt(8) yields 0 to 7 evenly, so each case has a 1 in 8 chance. Each case adds at
			// most one extra 300-tick effect, and amplifier 1 means level II.
			switch(field_70146_Z.nextInt(8)) {
				case 0:
					effectCloud.func_184496_a(new EffectInstance(LOTREffects.STRENGTH, 300, 1));
					break;
				case 1:
					effectCloud.func_184496_a(new EffectInstance(Effects.field_76439_r, 300));
					break;
				case 2:
					break;
				case 3:
					effectCloud.func_184496_a(new EffectInstance(Effects.field_76424_c, 300, 1));
					break;
				case 4:
					effectCloud.func_184496_a(new EffectInstance(Effects.field_76428_l, 300));
					break;
				case 5:
					effectCloud.func_184496_a(new EffectInstance(LOTREffects.RELENTESSNESS, 300));
					break;
				case 6:
					effectCloud.func_184496_a(new EffectInstance(LOTREffects.BOLDNESS, 300, 1));
					break;
				case 7:
					effectCloud.func_184496_a(new EffectInstance(Effects.field_76426_n, 300));		
					break;
			}
		}
		// The cloud is spawned only after all its effects are added, so it enters the world fully
		// configured.
		this.field_70170_p.func_217376_c(effectCloud);
		this.field_70170_p.func_184148_a(null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), SoundEvents.field_187646_bt, SoundCategory.PLAYERS, 1.5F, 1.85f);
	}

	@Override
	protected Item func_213885_i() {
		return LOTRItems.ANESTHETIC_GAS.get();
	}

	@Override
	public IPacket<?> func_213297_N() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}
}
