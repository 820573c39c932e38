/*
 * Bomb explosion logic: when the bomb goes off it damages nearby living entities that can see it,
 * has clients within 32 blocks play an explosion animation, and plays a sound. The upgraded flag
 * from the parent class raises both reach and damage. It also builds the bomb used as a cluster
 * piece.
 */
package lotr.common.entity.projectile;

import lotr.common.init.LOTREntities;
import lotr.common.init.LOTRItems;
import lotr.common.network.LOTRPacketHandler;
import lotr.common.network.SPacketSendExplosionAnimation;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.PacketDistributor;

public class UrukBombEntity extends AbstractBombEntity {
	public UrukBombEntity(EntityType<UrukBombEntity> type, World world) {
		super(type, world);
	}

    public UrukBombEntity(double x, double y, double z, World world) {
        super(LOTREntities.URUK_BOMB.get(), x, y, z, world);
    }

    public UrukBombEntity(LivingEntity thrower, World world, float x, float y, float z, float vel, float acc) {
		super(LOTREntities.URUK_BOMB.get(), thrower, world, x, y, z, vel, acc);
	}

	@Override
	protected void onExplode() {
		// Half-width of the damage cube. Upgraded gives 3.5, so the box spans 7 blocks on each
		// axis; otherwise 2.25, so 4.5 blocks.
		float radius = isUpgraded() ? 3.5F : 2.25F;
		// The corners are given max-first, but the box constructor sorts min and max on each axis.
		// Only entities with line of sight to the bomb are hurt, so walls shield targets.
		this.field_70170_p.func_217357_a(LivingEntity.class, new AxisAlignedBB(func_226277_ct_() + radius, func_226278_cu_() + radius, func_226281_cx_() + radius,
			func_226277_ct_() - radius, func_226278_cu_() - radius, func_226281_cx_() - radius)).stream().filter(e -> e.func_70685_l(this)).forEach(e -> {
				// Damage is flat anywhere inside the cube: 10 upgraded, 6 otherwise.
				e.func_70097_a(new DamageSource("generic").func_76348_h().func_94540_d(), isUpgraded() ? 10F : 6);
			});

		LOTRPacketHandler.sendToNear(new SPacketSendExplosionAnimation(func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), true), new PacketDistributor.TargetPoint(
            func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 32, field_70170_p.func_234923_W_()));

		field_70170_p.func_184148_a(null, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), SoundEvents.field_187539_bB, SoundCategory.PLAYERS, 1.5F, 0.85F);
	}

    @Override
    protected AbstractBombEntity getClusterBomb() {
        // Cluster pieces start 0.25 above this bomb at the same x and z, and have no thrower.
        return new UrukBombEntity(func_226277_ct_(), func_226278_cu_() + 0.25D, func_226281_cx_(), field_70170_p);
    }

	@Override protected Item func_213885_i() { return LOTRItems.URUK_BOMB.get(); }
}
