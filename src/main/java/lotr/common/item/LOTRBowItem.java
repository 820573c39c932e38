/*
 * Acts as a bow whose shot speed, draw curve and arrow damage are scaled by three per-item
 * modifiers and a tier. While the bow is drawn, a per-tick hook can set a "take_aim" flag on the
 * stack when a combat perk is present. The release handler reads and clears that flag, adds bonus
 * damage and optional extra effects, and applies a reinforcement multiplier. The same
 * reinforcement multiplier and the "specialEffect" tag strings also drive the rarity and the
 * tooltip.
 */
package lotr.common.item;

import java.util.List;

import javax.annotation.Nullable;

import lotr.common.data.LOTRLevelData;
import lotr.common.entity.projectile.CustomArrowEntity;
import lotr.common.event.CombatEventHandler;
import lotr.common.init.LOTRItemGroups;
import lotr.common.init.LOTRItems;
import lotr.common.init.LOTRMaterial;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArrowItem;
import net.minecraft.item.BowItem;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.Rarity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.stats.Stats;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;

import org.apache.commons.lang3.ArrayUtils;

public class LOTRBowItem extends BowItem implements HasUniqueEffect {
   /**
    * Multiplies launch velocity and is shown in the tooltip as a truncated percentage; 1.25 shows
    * as "125%".
    */
   private final float rangeMod;
   /**
    * Used only in the full-draw cap check on release and in the tooltip.
    */
   private final float drawMod;
   private final float damageMod;
   private final IItemTier tier;

   public LOTRBowItem(IItemTier tier, float rangeMod, float drawMod, float damageMod) {
      // Item properties take the tier's durability value and the COMBAT item group.
      super(new Item.Properties().func_200915_b(tier.func_200926_a()).func_200916_a(LOTRItemGroups.COMBAT));
      this.tier = tier;
      this.rangeMod = rangeMod;
      this.drawMod = drawMod;
      this.damageMod = damageMod;
   }

   /**
    * Takes the tier's func_200929_c value plus 2, times damageMod; a tier value of 3.0 with
    * damageMod 1.0 gives 5.0.
    */
   public float getDamage() {
      return damageMod * (tier.func_200929_c() + 2.0F);
   }

   @Override
   public boolean isRepairable(ItemStack stack) {
      // Checks func_77942_o first so the tag is only read when one exists. A true "urepairable"
      // boolean blocks repair.
      if (stack.func_77942_o() && stack.func_196082_o().func_74767_n("urepairable")) {
         return false;
      }
      return super.isRepairable(stack);
   }

   @Override
   public void func_219972_a(World world, LivingEntity entity, ItemStack stack, int charge) {
      if (entity instanceof PlayerEntity) {
         PlayerEntity player = (PlayerEntity) entity;
         int[] perks = LOTRLevelData.getSidedData(player).getCombatData().getPerkIds();
         // Holding the draw for 60 ticks arms the aimed shot; releasing the draw early clears it
         if (ArrayUtils.contains(perks, 80)) {
            // Usage duration minus the remaining count gives the ticks drawn so far; with 60 ticks
            // held, the value is exactly 60.
            int chargeTime = this.func_77626_a(stack) - charge;
            if (chargeTime == 60) {
               stack.func_196082_o().func_74757_a("take_aim", true);
               world.func_184148_a(null, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), SoundEvents.field_187604_bf, SoundCategory.PLAYERS, 0.5F, 0.75F);
            }
            // Clearing during the first few ticks of a new draw stops a flag left on the stack
            // from an earlier draw from carrying over.
            if (chargeTime < 5) {
               stack.func_196082_o().func_74757_a("take_aim", false);
            }
         }
      }
   }

   @Override
   public void func_77615_a(ItemStack bowStack, World world, LivingEntity entity, int charge) {
      if (entity instanceof PlayerEntity) {
         PlayerEntity player = (PlayerEntity) entity;
         boolean infArrows = player.field_71075_bZ.field_75098_d || EnchantmentHelper.func_77506_a(Enchantments.field_185312_x, bowStack) > 0;
         ItemStack arrowStack = player.func_213356_f(bowStack);
         int chargeTime = this.func_77626_a(bowStack) - charge;
         // Forge listeners may change the charge or cancel the shot, and a negative result ends
         // the release with nothing fired.
         chargeTime = ForgeEventFactory.onArrowLoose(bowStack, world, player, chargeTime, !arrowStack.func_190926_b() || infArrows);
         if (chargeTime < 0) {
            return;
         }
         if (!arrowStack.func_190926_b() || infArrows) {
            if (arrowStack.func_190926_b()) {
               // With infinite ammo and no arrows held, a plain arrow stack stands in so an entity
               // can still be built.
               arrowStack = new ItemStack(Items.field_151032_g);
            }
            float chargeF = (float)this.func_77626_a(bowStack) - charge;
            chargeF /= 20.0F;
            // Ticks become seconds t and then (t² + 2t) / 3. Half a second gives (0.25 + 1) / 3 ≈
            // 0.42, and one second gives exactly 1.
            chargeF = (chargeF * chargeF + chargeF * 2.0F) / 3.0F;
            // With drawMod 1.0, a 1.5-second draw gives 1.75, and this cap turns it into 1.
            if (chargeF * drawMod > 1.0F) {
               chargeF = 1.0F;
            }
            // Too short a draw returns before the sound, ammo use and stat, so nothing is spent.
            if (chargeF < 0.1D) {
               return;
            }
            // Arrows flagged infinite, or creative mode, keep the ammo unspent and block pickup
            // further down.
            boolean infArrow = player.field_71075_bZ.field_75098_d || (arrowStack.func_77973_b() instanceof ArrowItem && ((ArrowItem) arrowStack.func_77973_b()).isInfinite(arrowStack, bowStack, player));
            // Entities are built and spawned only when the world is not the client side. The sound
            // and ammo handling below run on both sides.
            if (!world.field_72995_K) {
               ArrowItem itemArrow = (ArrowItem)(arrowStack.func_77973_b() instanceof ArrowItem ? arrowStack.func_77973_b() : Items.field_151032_g);
               AbstractArrowEntity created = itemArrow.func_200887_a(world, arrowStack, player);
               // Arrow items that produce another entity type are swapped for the plain arrow,
               // because the cast below needs an ArrowEntity.
               if (!(created instanceof ArrowEntity)) {
                  itemArrow = (ArrowItem) Items.field_151032_g;
                  created = itemArrow.func_200887_a(world, arrowStack, player);
               }
               ArrowEntity arrow = (ArrowEntity) created;
               // The result is later cast to CustomArrowEntity for setBasicDamage, so customArrow
               // must return that type.
               arrow = (ArrowEntity) customArrow(arrow);
               
               boolean flameball = (CombatEventHandler.getFullSetLotrMaterial(player) == LOTRMaterial.LINDON_ARCHER) ||
                  (CombatEventHandler.getFullSetLotrMaterial(player) == LOTRMaterial.UMBAR);
               boolean nightingale = bowStack.func_77973_b() == LOTRItems.NIGHTINGALE.get();
               float dmg = this.getDamage();
               // An armed aim is consumed here: the flag is cleared so it applies to one shot
               // only, and the damage gains 4.
               if (bowStack.func_196082_o().func_74767_n("take_aim")) {
                  bowStack.func_196082_o().func_74757_a("take_aim", false);
                  dmg += 4F;
                  if (flameball) {
                     arrow.func_213872_b((byte) 1);
                  }
                  if (nightingale) {
                     dmg += 1F;
                     arrow.func_189654_d(true);
                     // A value of 1.1 raises the velocity to 3.3 × rangeMod and passes the
                     // full-charge check below.
                     chargeF = 1.1F;
                  }
                  if (ArrayUtils.contains(LOTRLevelData.getSidedData(player).getCombatData().getPerkIds(), 83)) {
                     arrow.func_184558_a(new EffectInstance(Effects.field_188423_x, 200)); // 10 seconds
                     arrow.func_184558_a(new EffectInstance(Effects.field_76421_d, 200, 1)); // 10 seconds
                     arrow.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
                  }
                  // Rain of arrows (perk 84): four more arrows come down scattered around the aimed one.
                  if (ArrayUtils.contains(LOTRLevelData.getSidedData(player).getCombatData().getPerkIds(), 84)) {
                     // Each extra arrow gets the damage as it stands now, with the aim bonus but
                     // before reinforcement. They share the player's pitch and yaw with inaccuracy
                     // 10 rather than 1, so they spread out, and survival players cannot pick them
                     // up.
                     for (int i = 0; i < 4; i++) {
                        AbstractArrowEntity rain = customArrow(itemArrow.func_200887_a(world, arrowStack, player));
                        ((CustomArrowEntity) rain).setBasicDamage(dmg);
                        rain.func_234612_a_(player, player.field_70125_A, player.field_70177_z, 0.0F, chargeF * 3.0F * this.rangeMod, 10.0F);
                        rain.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
                        world.func_217376_c(rain);
                     }
                  }
               }
               if (bowStack.func_196082_o().func_74762_e("reinforcement") > 0) {
                  // Up to five levels add 0.04 each, and each level past five adds 0.02. Level 3
                  // gives ×1.12, level 7 gives 1 + 0.2 + 0.04 = ×1.24, and level 10 gives ×1.3.
                  dmg *= 1F + 0.04F * Math.min(5, bowStack.func_196082_o().func_74762_e("reinforcement")) + (bowStack.func_196082_o().func_74762_e("reinforcement") > 5 ? ((bowStack.func_196082_o().func_74762_e("reinforcement") - 5) * 0.02F) : 0F);
               }
               
               ((CustomArrowEntity)arrow).setBasicDamage(dmg);
               // Velocity is chargeF × 3 × rangeMod with inaccuracy 1; a full draw with rangeMod
               // 1.2 launches at 3.6.
               arrow.func_234612_a_(player, player.field_70125_A, player.field_70177_z, 0.0F, chargeF * 3.0F * this.rangeMod, 1.0F);

               if (chargeF >= 1.0F) {
                  arrow.func_70243_d(true);
               }
               
               // When the offhand holds that item, it loses 4 durability and its break is reported
               // for the offhand. The arrow is also given a plain arrow as its pickup stack and
               // func_70015_d(100) is applied.
               if (player.func_184592_cb().func_77973_b() == Items.field_151033_d) {
                  player.func_184592_cb().func_222118_a(4, player, (user) -> {
                     user.func_213361_c(EquipmentSlotType.OFFHAND);
                  });
                  arrow.func_184555_a(Items.field_151032_g.func_190903_i());
                  arrow.func_70015_d(100);
               }

               // Every spawned shot costs the bow one durability, with any break reported for the
               // hand in use.
               bowStack.func_222118_a(1, player, (user) -> {
                  user.func_213334_d(player.func_184600_cs());
               });
               // By operator precedence, this reads as infArrow, or creative mode with one of the
               // two listed arrow items.
               if (infArrow || player.field_71075_bZ.field_75098_d && (arrowStack.func_77973_b() == Items.field_185166_h || arrowStack.func_77973_b() == Items.field_185167_i)) {
                  arrow.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
               }

               world.func_217376_c(arrow);
            }
            // Pitch is 1 / (random × 0.4 + 1.2) + chargeF × 0.5. At full charge it falls between
            // 1.125 and about 1.33.
            world.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), SoundEvents.field_187737_v, SoundCategory.PLAYERS, 1.0F, 1.0F / (field_77697_d.nextFloat() * 0.4F + 1.2F) + chargeF * 0.5F);
            if (!infArrow && !player.field_71075_bZ.field_75098_d) {
               // One arrow is used up outside creative and infinite cases, and an emptied stack is
               // removed from the inventory.
               arrowStack.func_190918_g(1);
               if (arrowStack.func_190926_b()) {
                  player.field_71071_by.func_184437_d(arrowStack);
               }
            }
            player.func_71029_a(Stats.field_75929_E.func_199076_b(this));
         }
      }
   }

   @Override
   public Rarity func_77613_e(ItemStack stack) {
      // A non-empty "specialEffect" raises the base rarity. At reinforcement 10, it gives EPIC
      // with the unique effect or RARE without. Below 10, it gives UNCOMMON with the effect or
      // RARE without. Without a special effect, the result is UNCOMMON or COMMON.
      if (stack.func_77942_o() && !stack.func_196082_o().func_74779_i("specialEffect").isEmpty()) {
         if (stack.func_196082_o().func_74762_e("reinforcement") == 10) {
            return this.hasEffect() ? Rarity.EPIC : Rarity.RARE;
         }
         return this.hasEffect() ? Rarity.UNCOMMON : Rarity.RARE;
      }
      return this.hasEffect() ? Rarity.UNCOMMON : Rarity.COMMON;
   }

   @Override
   public void func_77624_a(ItemStack stack, @Nullable World world, List<ITextComponent> list, ITooltipFlag flag) {
      // Shown damage is the base damage times 1.5, with the same reinforcement multiplier as the
      // release handler; base 5.0 at level 7 shows 5.0 × 1.5 × 1.24 ≈ 9.3.
      float totalDamage = getDamage() * 1.5F;
      if (stack.func_196082_o().func_74762_e("reinforcement") > 0) {
         int reinforcement = stack.func_196082_o().func_74762_e("reinforcement");
         // The displayed cap is 5 until the level passes five and 10 afterwards, and the colour
         // switches from gold to light purple at the same point.
         int maxReinforcement = stack.func_196082_o().func_74762_e("reinforcement") > 5 ? 10 : 5;
         totalDamage *= 1F + 0.04F * Math.min(5, reinforcement) + (reinforcement > 5 ? ((reinforcement - 5) * 0.02F) : 0F);
         list.add(new TranslationTextComponent("item.reinforcement", String.format(String.valueOf(reinforcement)), maxReinforcement)
            .func_240699_a_((reinforcement > 5 ? TextFormatting.LIGHT_PURPLE : TextFormatting.GOLD)));
      }
      String specialEffect = stack.func_196082_o().func_74779_i("specialEffect");
      if (!specialEffect.isEmpty()) {
         // Each effect name builds two translation keys: "item.upgrade.<name>" for the title and
         // "item.upgrade.desc.<name>" for its text.
         list.add(new TranslationTextComponent(String.format("item.upgrade.%s", specialEffect)).func_240702_b_(": ").func_230529_a_(new TranslationTextComponent(String.format("item.upgrade.desc.%s", specialEffect)))
            .func_240699_a_(TextFormatting.GRAY));
      }
      String specialEffect2 = stack.func_196082_o().func_74779_i("specialEffect2");
      if (!specialEffect2.isEmpty()) {
         list.add(new TranslationTextComponent(String.format("item.upgrade.%s", specialEffect2)).func_240702_b_(": ").func_230529_a_(new TranslationTextComponent(String.format("item.upgrade.desc.%s", specialEffect2)))
            .func_240699_a_(TextFormatting.GRAY));
      }
      if (hasEffect()) {
         // The lore key is the registry name followed by ".desc".
         list.add(new TranslationTextComponent(getRegistryName() + ".desc")
            .func_240699_a_(TextFormatting.GRAY)
            .func_240699_a_(TextFormatting.ITALIC)
         );
      }
      list.add(new TranslationTextComponent("item.lotr.bow.desc.damage", String.format("%.1f", totalDamage))
         .func_240699_a_(TextFormatting.DARK_GREEN)
      );
      list.add(new TranslationTextComponent("item.lotr.bow.desc.range", (int) (rangeMod * 100F) + "%")
         .func_240699_a_(TextFormatting.DARK_GREEN)
      );
      list.add(new TranslationTextComponent("item.lotr.bow.desc.draw", (int) (drawMod * 100F) + "%")
         .func_240699_a_(TextFormatting.DARK_GREEN)
      );
   }
}
