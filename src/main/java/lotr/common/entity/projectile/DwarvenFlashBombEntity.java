/*
 * A flash bomb projectile. On explosion each living entity in a cube around it that can see it
 * takes 1 generic damage and, if that damage lands, gets two potion effects. Upgrading widens the
 * cube and lengthens the effects. Nearby clients get both a suppression and an explosion animation
 * packet before the sound plays.
 */
package lotr.common.entity.projectile;

import lotr.common.init.LOTREntities;
import lotr.common.init.LOTRItems;
import lotr.common.network.LOTRPacketHandler;
import lotr.common.network.SPacketSendExplosionAnimation;
import lotr.common.network.SPacketSendSuppressionAnimation;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.PacketDistributor;

public class DwarvenFlashBombEntity extends AbstractBombEntity {
   public DwarvenFlashBombEntity(EntityType<DwarvenFlashBombEntity> type, World world) {
      super(type, world);
   }

   public DwarvenFlashBombEntity(double x, double y, double z, World world) {
      super(LOTREntities.DWARVEN_FLASH_BOMB.get(), x, y, z, world);
   }

   public DwarvenFlashBombEntity(LivingEntity entity, World world, float x, float y, float z, float vel, float acc) {
      super(LOTREntities.DWARVEN_FLASH_BOMB.get(), entity, world, x, y, z, vel, acc);
   }

   protected void onExplode() {
      // This is half the side of an axis-aligned cube, so it reaches 2.25 or 3.5 blocks along each
      // axis from the centre, further toward the corners.
      float radius = this.isUpgraded() ? 3.5F : 2.25F;
      this.field_70170_p.func_217357_a(LivingEntity.class, new AxisAlignedBB(this.func_226277_ct_() + (double)radius, this.func_226278_cu_() + (double)radius, this.func_226281_cx_() + (double)radius, this.func_226277_ct_() - (double)radius, this.func_226278_cu_() - (double)radius, this.func_226281_cx_() - (double)radius)).stream().filter((e) -> {
         return e.func_70685_l(this);
      }).forEach((e) -> {
         // The effects depend on the damage being accepted. A target that ignores the 1 damage,
         // for example one still immune from a recent hit, gets neither effect.
         if (e.func_70097_a(new DamageSource("generic").func_76348_h().func_94540_d(), 1.0F)) {
            // Both effects last 140 ticks when upgraded and 100 otherwise, with the default
            // amplifier.
            e.func_195064_c(new EffectInstance(Effects.field_76440_q, this.isUpgraded() ? 140 : 100));
            e.func_195064_c(new EffectInstance(Effects.field_76421_d, this.isUpgraded() ? 140 : 100));
         }

      });
      // The suppression packet goes first and then the explosion packet. Both reach players within
      // 32 blocks in this dimension.
      LOTRPacketHandler.sendToNear(new SPacketSendSuppressionAnimation(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()), new PacketDistributor.TargetPoint(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 32.0D, this.field_70170_p.func_234923_W_()));
      LOTRPacketHandler.sendToNear(new SPacketSendExplosionAnimation(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), true), new PacketDistributor.TargetPoint(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 32.0D, this.field_70170_p.func_234923_W_()));
      this.field_70170_p.func_184148_a(null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), SoundEvents.field_187637_bq, SoundCategory.PLAYERS, 1.5F, 0.85F);
   }

   protected AbstractBombEntity getClusterBomb() {
      // The cluster copy sits 0.25 above this bomb and is made with no thrower.
      return new DwarvenFlashBombEntity(this.func_226277_ct_(), this.func_226278_cu_() + 0.25D, this.func_226281_cx_(), this.field_70170_p);
   }

   protected Item func_213885_i() {
      return LOTRItems.DWARVEN_FLASH_BOMB.get();
   }
}
