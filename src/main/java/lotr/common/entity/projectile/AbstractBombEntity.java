/*
 * Base for thrown bomb projectiles that explode when they strike a block. The server side runs the
 * subclass's onExplode and plays a sound. If the thrower is a player whose combat perk ids include
 * 20014, it also launches two extra bombs built by getClusterBomb. The projectile is then removed
 * on both sides. Subclasses supply the explosion and the cluster copy, and can check the thrower's
 * perk 171 through isUpgraded. The spawn packet comes from Forge so that clients can build this
 * modded entity.
 */
package lotr.common.entity.projectile;

import lotr.common.data.LOTRLevelData;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ProjectileItemEntity;
import net.minecraft.network.IPacket;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

import org.apache.commons.lang3.ArrayUtils;

public abstract class AbstractBombEntity extends ProjectileItemEntity {

	public AbstractBombEntity(EntityType<? extends AbstractBombEntity> type, World world) {
		super(type, world);
	}

	public AbstractBombEntity(EntityType<? extends AbstractBombEntity> type, double x, double y, double z, World world) {
		super(type, x, y, z, world);
	}

	public AbstractBombEntity(EntityType<? extends AbstractBombEntity> type, LivingEntity thrower, World world, float x, float y, float z, float vel, float acc) {
		super(type, thrower, world);
		// Aims the new bomb along the given direction at speed vel with spread acc, right after
		// the thrower-based setup.
		this.func_70186_c(x, y, z, vel, acc);
	}

	@Override
	protected void func_230299_a_(BlockRayTraceResult result) {
		if(!this.field_70170_p.func_201670_d()) {
			this.onExplode();
			this.field_70170_p.func_184148_a(null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), SoundEvents.field_187539_bB, SoundCategory.PLAYERS, 0.5f, 1.85f);
			if(this.func_234616_v_() instanceof PlayerEntity && ArrayUtils.contains(LOTRLevelData.getSidedData((PlayerEntity)this.func_234616_v_()).getCombatData().getPerkIds(), 20014)) {
				for(int i = 0; i < 2; i++) {
					AbstractBombEntity clusterBomb = this.getClusterBomb();
					// X and Z fall in [-0.5, 0.5) while Y is 1, so each fragment flies mostly
					// upward at speed 0.4 with spread 10.
					clusterBomb.func_70186_c(this.field_70146_Z.nextFloat() - 0.5f, 1.0F, this.field_70146_Z.nextFloat() - 0.5f, 0.4f, 10.0F);
					this.field_70170_p.func_217376_c(clusterBomb);
				}
			}
		}
		// Removal sits outside the side check, so the client copy disappears too.
		this.func_70106_y();
	}

	/**
	 * Must return a new entity on each call, since the loop adds two separate bombs to the world.
	 */
	protected abstract AbstractBombEntity getClusterBomb();

	protected boolean isUpgraded() {
		return this.func_234616_v_() instanceof PlayerEntity && ArrayUtils.contains(LOTRLevelData.getSidedData((PlayerEntity)this.func_234616_v_()).getCombatData().getPerkIds(), 171);
	}

	protected abstract void onExplode();

	@Override
	public IPacket<?> func_213297_N() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}
}
