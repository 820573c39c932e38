/*
 * A fire bomb projectile. On explosion each living entity in a cube around it that can see it
 * takes 2 damage from an onFire source. Any entity that accepts that damage is then set alight,
 * for longer when the bomb is upgraded. Nearby clients are sent an ignite animation and a sound
 * plays.
 */
package lotr.common.entity.projectile;

import lotr.common.init.LOTREntities;
import lotr.common.init.LOTRItems;
import lotr.common.network.LOTRPacketHandler;
import lotr.common.network.SPacketSendIgniteAnimation;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.PacketDistributor;

public class KhamulFlameEntity extends AbstractBombEntity {
   public KhamulFlameEntity(EntityType<KhamulFlameEntity> type, World world) {
      super(type, world);
   }

   public KhamulFlameEntity(double x, double y, double z, World world) {
      super(LOTREntities.KHAMUL_FLAME.get(), x, y, z, world);
   }

   public KhamulFlameEntity(LivingEntity entity, World world, float x, float y, float z, float vel, float acc) {
      super(LOTREntities.KHAMUL_FLAME.get(), entity, world, x, y, z, vel, acc);
   }

   protected void onExplode() {
      // Half the side of the search cube, giving 4.5 blocks per side normally and 7 when upgraded.
      float radius = this.isUpgraded() ? 3.5F : 2.25F;
      this.field_70170_p.func_217357_a(LivingEntity.class, new AxisAlignedBB(this.func_226277_ct_() + (double)radius, this.func_226278_cu_() + (double)radius, this.func_226281_cx_() + (double)radius, this.func_226277_ct_() - (double)radius, this.func_226278_cu_() - (double)radius, this.func_226281_cx_() - (double)radius)).stream().filter((e) -> {
         return e.func_70685_l(this);
      }).forEach((e) -> {
         // The onFire source has three modifiers chained on it. Only a target that accepts the 2
         // damage is ignited.
         if (e.func_70097_a(new DamageSource("onFire").func_76361_j().func_94540_d().func_76348_h(), 2.0F)) {
            // Passes 7 when upgraded and 3 otherwise.
            e.func_70015_d(this.isUpgraded() ? 7 : 3);
         }

      });
      // Reaches players within 32 blocks in the same dimension. Unlike the dwarven bombs, only the
      // ignite animation is sent here.
      LOTRPacketHandler.sendToNear(new SPacketSendIgniteAnimation(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()), new PacketDistributor.TargetPoint(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 32.0D, this.field_70170_p.func_234923_W_()));
      this.field_70170_p.func_184148_a(null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), SoundEvents.field_187616_bj, SoundCategory.PLAYERS, 1.5F, 0.85F);
   }

   protected AbstractBombEntity getClusterBomb() {
      // The cluster copy has no thrower and spawns 0.25 above this one.
      return new KhamulFlameEntity(this.func_226277_ct_(), this.func_226278_cu_() + 0.25D, this.func_226281_cx_(), this.field_70170_p);
   }

   protected Item func_213885_i() {
      return LOTRItems.KHAMUL_FLAME.get();
   }
}
