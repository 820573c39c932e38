/*
 * A bomb projectile that leaves a lingering area-effect cloud instead of hitting entities
 * directly. The explosion spawns the cloud just above the bomb and sets its radius, duration,
 * effect and colour, larger and longer when upgraded, then plays a sound.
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

public class NumenoreanMixtureEntity extends AbstractBombEntity {
   public NumenoreanMixtureEntity(EntityType<NumenoreanMixtureEntity> type, World world) {
      super(type, world);
   }

   public NumenoreanMixtureEntity(double x, double y, double z, World world) {
      super(LOTREntities.NUMENOREAN_CAUSTIC_MIXTURE.get(), x, y, z, world);
   }

   public NumenoreanMixtureEntity(LivingEntity entity, World world, float x, float y, float z, float vel, float acc) {
      super(LOTREntities.NUMENOREAN_CAUSTIC_MIXTURE.get(), entity, world, x, y, z, vel, acc);
   }

   protected void onExplode() {
      // The entity type creates a fresh, unspawned cloud. It only enters the world at the spawn
      // call below, after every property is set.
      AreaEffectCloudEntity effectCloud = (AreaEffectCloudEntity)EntityType.field_200788_b.func_200721_a(this.field_70170_p);
      // Raises the cloud 0.15 above the bomb's position.
      effectCloud.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_() + 0.15000000596046448D, this.func_226281_cx_());
      // Unlike the direct-damage bombs, 3.5 and 2.25 are the cloud's own radius here rather than
      // half a cube side.
      effectCloud.func_184483_a(this.isUpgraded() ? 3.5F : 2.25F);
      // 110 when upgraded and 70 otherwise.
      effectCloud.func_184486_b(this.isUpgraded() ? 110 : 70);
      // The effect duration is 1, the shortest possible, so each application is a single pulse.
      effectCloud.func_184496_a(new EffectInstance(Effects.field_76433_i, 1));
      // The colour integer is passed to the cloud unchanged.
      effectCloud.func_184482_a(7171394);
      this.field_70170_p.func_217376_c(effectCloud);
      this.field_70170_p.func_184148_a(null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), SoundEvents.field_187825_fO, SoundCategory.PLAYERS, 1.5F, 0.85F);
   }

   protected AbstractBombEntity getClusterBomb() {
      // The cluster copy is created 0.25 above this one with no thrower.
      return new NumenoreanMixtureEntity(this.func_226277_ct_(), this.func_226278_cu_() + 0.25D, this.func_226281_cx_(), this.field_70170_p);
   }

   protected Item func_213885_i() {
      return LOTRItems.NUMENOREAN_CAUSTIC_MIXTURE.get();
   }
}
