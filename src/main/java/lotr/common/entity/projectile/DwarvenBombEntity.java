/*
 * An explosive bomb projectile. Its explosion damages every living entity inside a cube around the
 * bomb that can see the bomb, tells nearby clients to play an explosion animation and plays a
 * sound. The damage and the cube size both grow when the bomb is upgraded, and cluster copies
 * spawn slightly above it.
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

public class DwarvenBombEntity extends AbstractBombEntity {
   public DwarvenBombEntity(EntityType<DwarvenBombEntity> type, World world) {
      super(type, world);
   }

   public DwarvenBombEntity(double x, double y, double z, World world) {
      super(LOTREntities.DWARVEN_BOMB.get(), x, y, z, world);
   }

   /**
    * The thrower form passes position, velocity and accuracy values straight to
    * AbstractBombEntity, which owns the flight and upgrade state.
    */
   public DwarvenBombEntity(LivingEntity entity, World world, float x, float y, float z, float vel, float acc) {
      super(LOTREntities.DWARVEN_BOMB.get(), entity, world, x, y, z, vel, acc);
   }

   protected void onExplode() {
      // Half the side of the search cube, not a sphere radius. At 2.25 a bomb at (0, 64, 0)
      // searches from -2.25 to 2.25 on x and z and from 61.75 to 66.25 on y, so an entity near a
      // corner at about 3.9 blocks still counts.
      float radius = this.isUpgraded() ? 3.5F : 2.25F;
      this.field_70170_p.func_217357_a(LivingEntity.class, new AxisAlignedBB(this.func_226277_ct_() + (double)radius, this.func_226278_cu_() + (double)radius, this.func_226281_cx_() + (double)radius, this.func_226277_ct_() - (double)radius, this.func_226278_cu_() - (double)radius, this.func_226281_cx_() - (double)radius)).stream().filter((e) -> {
         // Entities that fail the sight check against the bomb take no damage, so a wall between
         // them blocks the blast.
         return e.func_70685_l(this);
      }).forEach((e) -> {
         // Each source is a fresh generic one with two extra flags set. The damage is 9 when
         // upgraded and 6 otherwise.
         e.func_70097_a(new DamageSource("generic").func_76348_h().func_94540_d(), this.isUpgraded() ? 9.0F : 6.0F);
      });
      // Only players within 32 blocks in the same dimension get the animation packet. The true
      // flag is also passed by the flash bomb.
      LOTRPacketHandler.sendToNear(new SPacketSendExplosionAnimation(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), true), new PacketDistributor.TargetPoint(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 32.0D, this.field_70170_p.func_234923_W_()));
      this.field_70170_p.func_184148_a(null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), SoundEvents.field_187539_bB, SoundCategory.PLAYERS, 1.5F, 0.85F);
   }

   protected AbstractBombEntity getClusterBomb() {
      // The cluster copy uses the position constructor, so it has no thrower, and it sits 0.25
      // above this bomb.
      return new DwarvenBombEntity(this.func_226277_ct_(), this.func_226278_cu_() + 0.25D, this.func_226281_cx_(), this.field_70170_p);
   }

   protected Item func_213885_i() {
      return LOTRItems.DWARVEN_BOMB.get();
   }
}
