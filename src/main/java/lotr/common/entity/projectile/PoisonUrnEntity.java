/*
 * A bomb projectile that leaves a lingering area-effect cloud carrying a timed potion effect. The
 * explosion builds the cloud with its position, radius, duration, effect and colour, spawns it and
 * plays a sound. Upgrading enlarges the cloud and lengthens how long it lasts.
 */
package lotr.common.entity.projectile;

import lotr.common.init.LOTREntities;
import lotr.common.init.LOTRItems;

import net.minecraft.entity.AreaEffectCloudEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.World;

public class PoisonUrnEntity extends AbstractBombEntity {
   public PoisonUrnEntity(EntityType<PoisonUrnEntity> type, World world) {
      super(type, world);
   }

   public PoisonUrnEntity(double x, double y, double z, World world) {
      super(LOTREntities.POISON_URN.get(), x, y, z, world);
   }

   public PoisonUrnEntity(LivingEntity entity, World world, float x, float y, float z, float vel, float acc) {
      super(LOTREntities.POISON_URN.get(), entity, world, x, y, z, vel, acc);
   }

   protected void onExplode() {
      AreaEffectCloudEntity effectCloud = (AreaEffectCloudEntity)EntityType.field_200788_b.func_200721_a(this.field_70170_p);
      // Places the cloud 0.15 above the bomb. It uses a different positioning method from
      // NumenoreanMixtureEntity.
      effectCloud.func_70634_a(this.func_226277_ct_(), this.func_226278_cu_() + 0.15000000596046448D, this.func_226281_cx_());
      effectCloud.func_184483_a(this.isUpgraded() ? 3.5F : 2.25F);
      // The cloud lasts 140 when upgraded and 100 otherwise.
      effectCloud.func_184486_b(this.isUpgraded() ? 140 : 100);
      // Each application gives the effect for 200 ticks, longer than the cloud itself lasts.
      effectCloud.func_184496_a(new EffectInstance(Effects.field_76436_u, 200));
      effectCloud.func_184482_a(6336362);
      // The cloud is only added to the world here, after all of its properties are set.
      this.field_70170_p.func_217376_c(effectCloud);
      this.field_70170_p.func_184148_a(null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), SoundEvents.field_187646_bt, SoundCategory.PLAYERS, 1.5F, 0.85F);
   }

   protected AbstractBombEntity getClusterBomb() {
      // The cluster copy has no thrower and spawns 0.25 higher.
      return new PoisonUrnEntity(this.func_226277_ct_(), this.func_226278_cu_() + 0.25D, this.func_226281_cx_(), this.field_70170_p);
   }

   protected Item func_213885_i() {
      return LOTRItems.POISON_URN.get();
   }
}
