/*
 * A thrown dagger projectile that keeps the thrown item stack in a synced data entry and in saved
 * NBT, so the same stack drives the impact damage, the dropped or picked-up item and the saved
 * state. Impact damage is worked out from that stack's main-hand attack-damage modifiers, plus a
 * flat bonus for the silkrazor item and a multiplier when a player's throw lands outside the
 * sector LOTRUtil.isInSector checks. The dealtDamage flag ties the methods together. It is set by
 * a successful hit, by the tick counter check or by NBT load, and once set it turns off entity ray
 * traces. It also lets the tick logic drop the item and remove the dagger when there is an owner.
 */
package lotr.common.entity.projectile;

import java.util.Collection;
import java.util.Optional;

import javax.annotation.Nullable;

import com.google.common.collect.Multimap;

import lotr.common.data.LOTRLevelData;
import lotr.common.init.LOTRDamageSources;
import lotr.common.init.LOTREntities;
import lotr.common.init.LOTRItems;
import lotr.common.item.DaggerItem;
import lotr.common.util.LOTRUtil;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

import org.apache.commons.lang3.ArrayUtils;

public class DaggerEntity extends LOTRAbstractArrowEntity {
   /**
    * Holds the dagger stack in the entity's synced data. The data-definition method registers it
    * with a default, and the constructors and the NBT read then overwrite it.
    */
   private static final DataParameter<ItemStack> DAGGER_ITEM = EntityDataManager.func_187226_a(DaggerEntity.class, DataSerializers.field_187196_f);
   /**
    * Becomes true after a hit that the target accepts, after the in-tick counter passes 200, or
    * when loaded from NBT. While it is true, the ray-trace override returns null.
    */
   private boolean dealtDamage;
   public int clientSideReturnTridentTickCount;

   public DaggerEntity(EntityType<? extends DaggerEntity> type, World w) {
      super(type, w);
   }

   /**
    * Builds a dagger at a fixed position with no thrower. Shooter-dependent logic such as back
    * hits and perk checks cannot apply to it.
    */
   public DaggerEntity(World w, double x, double y, double z, ItemStack stack) {
      super(LOTREntities.DAGGER.get(), x, y, z, w);
      this.setDaggerItem(stack.func_77946_l());
   }

   /**
    * Builds a dagger thrown by a living entity. That entity becomes the shooter used in the damage
    * source, the back-hit test and the pickup rule.
    */
   public DaggerEntity(World w, LivingEntity thrower, ItemStack stack) {
      super(LOTREntities.DAGGER.get(), thrower, w);
      this.setDaggerItem(stack.func_77946_l());
   }

   public void func_213281_b(CompoundNBT nbt) {
      super.func_213281_b(nbt);
      // The key strings DaggerItem and DealtDamage must match the ones read in the NBT read method
      // at the end of the class.
      nbt.func_218657_a("DaggerItem", this.getDaggerItem().func_77955_b(new CompoundNBT()));
      nbt.func_74757_a("DealtDamage", this.dealtDamage);
   }

   protected void func_70088_a() {
      super.func_70088_a();
      // The slot holds an iron dagger until a constructor or NBT load sets the real stack. Without
      // a registered default the data manager would have no value to return to getDaggerItem.
      this.field_70180_af.func_187214_a(DAGGER_ITEM, new ItemStack((IItemProvider)LOTRItems.IRON_DAGGER.get()));
   }

   @Nullable
   protected EntityRayTraceResult func_213866_a(Vector3d start, Vector3d end) {
      // Returning null here means a dagger that has already dealt damage flies through further
      // entities instead of hitting them again.
      return this.dealtDamage ? null : super.func_213866_a(start, end);
   }

   private void doPickUpAnimationAndRemove(PlayerEntity player) {
      player.func_71001_a(this, 1);
      this.func_70106_y();
   }

   /**
    * The hit entity is not used. The result is the stack's attack damage plus 1, for example a
    * computed attribute value of 5 gives 6 impact damage.
    */
   private float getBaseImpactDamage(Entity hitEntity) {
      ItemStack daggerItem = this.getDaggerItem();
      double damageMultiplier = this.getDaggerItemAttackDamage(daggerItem) + 1.0D;
      return (float)damageMultiplier;
   }

   protected SoundEvent func_213867_k() {
      return SoundEvents.field_203269_ik;
   }

   protected int getLifespanTicksInGround() {
      // A dagger that cannot be picked up is given 1200 ticks in the ground, while any other
      // pickup status gives 6000.
      return this.field_70251_a == AbstractArrowEntity.PickupStatus.DISALLOWED ? 1200 : 6000;
   }

   protected ItemStack func_184550_j() {
      return this.getDaggerItem().func_77946_l();
   }

   public ItemStack getDaggerItem() {
      return this.field_70180_af.func_187225_a(DAGGER_ITEM);
   }

   /**
    * Builds a throwaway attribute instance with base 1.0 and applies only the stack's main-hand
    * attack-damage modifiers. The lambda passed to the constructor does nothing, so no entity's
    * real attributes are involved. With one additive modifier of +4 the value is 1 + 4 = 5.
    */
   private double getDaggerItemAttackDamage(ItemStack stack) {
      Attribute attr = Attributes.field_233823_f_;
      ModifiableAttributeInstance attrInst = new ModifiableAttributeInstance(attr, mai -> {
      });
      attrInst.func_111128_a(1.0D);
      Multimap<Attribute, AttributeModifier> mainhandAttackModifiers = stack.func_111283_C(EquipmentSlotType.MAINHAND);
      Collection mainhandAttackModifiersForAttr = (Collection)mainhandAttackModifiers.get(attr);
      mainhandAttackModifiersForAttr.forEach(obj -> {
         AttributeModifier mod = (AttributeModifier)obj;
         attrInst.func_233767_b_(mod);
      });
      return attrInst.func_111126_e();
   }

   protected float func_203044_p() {
      return 0.99F;
   }

   public void func_70071_h_() {
      // Once the counter exceeds 200 the dagger counts as having dealt damage. This disables
      // entity hits through the ray-trace override and lets the owner branch below run.
      if (this.field_184552_b > 200) {
         this.dealtDamage = true;
      }

      Entity entity = this.func_234616_v_();
      if ((this.dealtDamage || this.func_203047_q()) && entity != null) {
         if (!this.isAcceptibleReturnOwner()) {
            // The item drops only on the server side and only when pickup is allowed. The dagger
            // is removed either way.
            if (!this.field_70170_p.field_72995_K && this.field_70251_a == AbstractArrowEntity.PickupStatus.ALLOWED) {
               this.func_70099_a(this.func_184550_j(), 0.1F);
            }

            this.func_70106_y();
         } else {
            this.func_203045_n(true);
            Vector3d vector3d = new Vector3d(entity.func_226277_ct_() - this.func_226277_ct_(), entity.func_226280_cw_() - this.func_226278_cu_(), entity.func_226281_cx_() - this.func_226281_cx_());
            this.func_226288_n_(this.func_226277_ct_(), this.func_226278_cu_() + vector3d.field_72448_b * 0.03D, this.func_226281_cx_());
            if (this.field_70170_p.field_72995_K) {
               this.field_70137_T = this.func_226278_cu_();
            }

            this.func_213317_d(this.func_213322_ci().func_186678_a(0.95D).func_178787_e(vector3d.func_72432_b().func_186678_a(0.1D)));
            if (this.clientSideReturnTridentTickCount == 0) {
               this.func_184185_a(SoundEvents.field_203270_il, 10.0F, 1.0F);
            }

            ++this.clientSideReturnTridentTickCount;
         }
      }

      super.func_70071_h_();
   }

   private boolean isAcceptibleReturnOwner() {
      Entity entity = this.func_234616_v_();
      if (entity == null || !entity.func_70089_S()) {
         return false;
      }
      return false;
   }

   protected void func_213868_a(EntityRayTraceResult result) {
      Entity hitEntity = result.func_216348_a();
      Entity shooter = this.func_234616_v_();
      // With no shooter the dagger itself is named as the source, so the damage source always gets
      // a non-null entity.
      DamageSource damageSource = LOTRDamageSources.causeThrownSpearDamage(this, (Entity)Optional.ofNullable(shooter).orElse(this));
      boolean silkrazor = this.getDaggerItem().func_77973_b() == LOTRItems.SILKRAZOR.get();
      // A back hit needs a player thrower and a living target, and LOTRUtil.isInSector must return
      // false for them with a 100.0F sector.
      boolean isBackHit = shooter instanceof PlayerEntity && hitEntity instanceof LivingEntity && !LOTRUtil.isInSector((LivingEntity)shooter, (LivingEntity)hitEntity, 100.0F);
      // The amount is (base + 2 for silkrazor) times 2.5 on a back hit. For example, base 6 with
      // silkrazor on a back hit gives (6 + 2) * 2.5 = 20, and base 6 on a plain hit gives 6.
      // Everything inside runs only if the target accepts the damage.
      if (hitEntity.func_70097_a(damageSource, (this.getBaseImpactDamage(hitEntity) + (silkrazor ? 2 : 0)) * (isBackHit ? 2.5F : 1.0F))) {
         this.dealtDamage = true;
         if (this.func_70027_ad()) {
            hitEntity.func_70015_d(5);
         }

         if (hitEntity instanceof LivingEntity) {
            LivingEntity hitLivingEntity = (LivingEntity)hitEntity;
            if (shooter instanceof LivingEntity) {
               // These enchantment hooks run both ways, the target's against the thrower and the
               // thrower's against the target, and only when the shooter is living.
               EnchantmentHelper.func_151384_a(hitLivingEntity, shooter);
               EnchantmentHelper.func_151385_b((LivingEntity)shooter, hitLivingEntity);
            }

            if (isBackHit) {
               // Lasts 160 ticks, with amplifier 1 for silkrazor and 0 otherwise.
               hitLivingEntity.func_195064_c(new EffectInstance(Effects.field_76421_d, 160, silkrazor ? 1 : 0));
            }

            // Tendons cut (perk 14): the thrower's dagger hamstrings whatever it hits.
            if (this.getDaggerItem().func_77973_b() instanceof DaggerItem && shooter instanceof PlayerEntity && ArrayUtils.contains(LOTRLevelData.getSidedData((PlayerEntity) shooter).getCombatData().getPerkIds(), 14)) {
               hitLivingEntity.func_195064_c(new EffectInstance(Effects.field_76421_d, 200, 2));
            }

            this.func_184548_a(hitLivingEntity);
         }
      }

      // Runs whether or not the hit did damage. Each velocity component is scaled by a negative
      // factor, so the dagger bounces back weakly, for example motion (1, -2, 0) becomes (-0.01,
      // 0.2, 0).
      this.func_213317_d(this.func_213322_ci().func_216372_d(-0.01D, -0.1D, -0.01D));
      
      this.func_184185_a(SoundEvents.field_203268_ij, 1.0F, 1.0F);
   }
   
   private void playBreakSoundAndRemove() {
      this.func_184185_a(SoundEvents.field_187635_cQ, 0.8F, 0.8F + this.field_70170_p.field_73012_v.nextFloat() * 0.4F);
      this.func_70106_y();
   }
   
   @Override
   public void func_70100_b_(PlayerEntity player) {
      Entity entity = func_234616_v_();
      // Only the thrower, matched by UUID, or any player when there is no owner reaches the
      // superclass collision handling. Other players touching the dagger are ignored.
      if (entity == null || entity.func_110124_au() == player.func_110124_au()) {
         super.func_70100_b_(player);
      }
   }
   
   @Override
   public void func_225516_i_() {
      // The superclass call is skipped when pickup is allowed and made for every other status.
      if (field_70251_a != PickupStatus.ALLOWED) {
         super.func_225516_i_();
      }
   }

   public void func_70037_a(CompoundNBT nbt) {
      super.func_70037_a(nbt);
      // Tag type 10 is a compound. If the key is missing or of another type, the current stack
      // stays as it is, which after construction is the iron dagger default.
      if (nbt.func_150297_b("DaggerItem", 10)) {
         this.setDaggerItem(ItemStack.func_199557_a(nbt.func_74775_l("DaggerItem")));
      }

      // A missing key reads as false, so older saves without it start able to hit entities.
      this.dealtDamage = nbt.func_74767_n("DealtDamage");
   }

   private void setDaggerItem(ItemStack stack) {
      this.field_70180_af.func_187227_b(DAGGER_ITEM, stack);
   }
}
