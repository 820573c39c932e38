/*
 * A thrown bottle that leaves a lingering cloud of the vigor effect where it strikes a block. The
 * cloud, the bonus-effect roll and the sounds happen only on the server, but the projectile
 * removes itself on both sides after any block hit. Callers set the upgraded flag before the
 * bottle lands to give a chance at one bonus effect. Forge's NetworkHooks builds the spawn packet,
 * so clients create the entity too.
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
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

public class VigorBottleProjectileEntity extends ProjectileItemEntity {
	/**
	 * Read only when the cloud is built, so it must be set before the block hit.
	 */
	private boolean isUpgraded = false;

	public VigorBottleProjectileEntity(EntityType<? extends VigorBottleProjectileEntity> type, World world) {
		super(type, world);
	}

	public VigorBottleProjectileEntity(EntityType<? extends VigorBottleProjectileEntity> type, double x, double y, double z, World world) {
		super(type, x, y, z, world);
	}

	public VigorBottleProjectileEntity(LivingEntity thrower, World world, float x, float y, float z, float vel, float acc) {
		super(LOTREntities.VIGOR_BOTTLE.get(), thrower, world);
		// Aims the bottle along the given direction at speed vel, with spread set by acc.
		this.func_70186_c(x, y, z, vel, acc);
	}

	@Override
	protected void func_230299_a_(BlockRayTraceResult traceResult) {
		// The cloud and landing sound are made only server-side, so the client does not spawn a
		// duplicate cloud.
		if (!this.field_70170_p.func_201670_d()) {
			onExplode();

			field_70170_p.func_184148_a(null, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), SoundEvents.field_187825_fO, SoundCategory.PLAYERS, 1.2F, 0.85F);
		}

		// Removal runs on both sides, even on the client where nothing else happens.
		this.func_70106_y();
	}

	public void setUpgraded(boolean upgraded) {
		this.isUpgraded = upgraded;
	}

	protected void onExplode() {
		AreaEffectCloudEntity aoecloudentity = (AreaEffectCloudEntity) EntityType.field_200788_b.func_200721_a(field_70170_p);
		// The cloud is placed 0.25 above the impact point.
		aoecloudentity.func_70634_a(this.func_226277_ct_(), this.func_226278_cu_() + 0.25D, this.func_226281_cx_());
		aoecloudentity.func_195059_a(LOTRParticles.INVIGORATING_MIST.get());
		// Radius 2.5 blocks and duration 100 ticks; each entity inside gets vigor for 300 ticks.
		aoecloudentity.func_184483_a(2.5F);
		aoecloudentity.func_184486_b(100);
		aoecloudentity.func_184496_a(new EffectInstance(LOTREffects.VIGOR, 300));

		if (isUpgraded) {
			// The roll gives 0 to 7. Seven of the eight values add one extra effect for 300 ticks,
			// and a roll of 2 adds none. Amplifier 1 means level II.
			switch (field_70146_Z.nextInt(8)) {
				case 0:
					aoecloudentity.func_184496_a(new EffectInstance(LOTREffects.STRENGTH, 300, 1));
					break;
				case 1:
					aoecloudentity.func_184496_a(new EffectInstance(Effects.field_76439_r, 300));
					break;
				case 3:
					aoecloudentity.func_184496_a(new EffectInstance(Effects.field_76424_c, 300, 1));
					break;
				case 4:
					aoecloudentity.func_184496_a(new EffectInstance(Effects.field_76428_l, 300));
					break;
				case 5:
					aoecloudentity.func_184496_a(new EffectInstance(LOTREffects.RELENTESSNESS, 300));
					break;
				case 6:
					aoecloudentity.func_184496_a(new EffectInstance(LOTREffects.BOLDNESS, 300, 1));
					break;
				case 7:
					aoecloudentity.func_184496_a(new EffectInstance(Effects.field_76426_n, 300));
					break;
			}
		}

		// The cloud takes effect only once it is added to the world.
		field_70170_p.func_217376_c(aoecloudentity);

		// A second sound on top of the one the block-hit handler plays, at a higher pitch.
		field_70170_p.func_184148_a(null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), SoundEvents.field_187646_bt, SoundCategory.PLAYERS, 1.5F, 1.85F);
	}

	@Override protected Item func_213885_i() { return LOTRItems.INVIGORATING_VAPOR.get(); }

	@Override public IPacket<?> func_213297_N() { return NetworkHooks.getEntitySpawningPacket(this); }
}
