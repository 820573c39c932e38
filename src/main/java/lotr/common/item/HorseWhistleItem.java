/*
 * Lets a player pack a tamed horse into the item's tag and later release it. func_77659_a starts
 * the use with the BOW action for 100, and func_77654_b acts only for players when
 * world.field_72995_K is false. With no stored horse it ray traces up to 5 blocks for a qualifying
 * horse, copies its attributes, health, coat and armor into the tag and removes it. With a stored
 * horse it rebuilds one from those keys, places it by the user and clears them. The hasHorse flag
 * selects the branch and also drives the tooltip.
 */
package lotr.common.item;

import java.util.List;

import lotr.common.init.LOTRItems;
import lotr.common.util.LOTRUtil;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.passive.horse.CoatColors;
import net.minecraft.entity.passive.horse.CoatTypes;
import net.minecraft.entity.passive.horse.HorseEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.UseAction;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class HorseWhistleItem extends Item {
    public HorseWhistleItem(Properties properties) {
        super(properties);
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        return 100;
    }

    @Override
    public UseAction func_77661_b(ItemStack stack) {
        return UseAction.BOW;
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack heldItem = player.func_184586_b(hand);
        player.func_184598_c(hand);
        // No condition is checked here, so the use always starts, whichever branch later applies.
        return ActionResult.func_226249_b_(heldItem);
    }

    @Override
    public ItemStack func_77654_b(ItemStack stack, World world, LivingEntity user) {
        if (!world.field_72995_K && user instanceof PlayerEntity) {
            if (stack.func_196082_o().func_74767_n("hasHorse")) {
                // Release path: each value read here was written under the same key by the capture
                // branch below, with health as a float and the three attributes as doubles.
                HorseEntity horse = EntityType.field_200762_B.func_200721_a(world);
                horse.func_110148_a(Attributes.field_233818_a_).func_111128_a(stack.func_196082_o().func_74769_h("attr_maxHealth"));
                horse.func_110148_a(Attributes.field_233821_d_).func_111128_a(stack.func_196082_o().func_74769_h("attr_movementSpeed"));
                horse.func_110148_a(Attributes.field_233830_m_).func_111128_a(stack.func_196082_o().func_74769_h("attr_jumpHeight"));
                horse.func_70606_j(stack.func_196082_o().func_74760_g("health"));
                // Coat colour and type are stored as ints from func_234253_a_ and func_234247_a_,
                // and are turned back by the matching static lookups.
                horse.func_234238_a_(CoatColors.func_234254_a_(stack.func_196082_o().func_74762_e("coatVariant")), CoatTypes.func_234248_a_(stack.func_196082_o().func_74762_e("coatType")));
                horse.func_110234_j(true);
                horse.func_230266_a_(SoundCategory.PLAYERS);
                // Slot 1 of field_110296_bG receives the armor rebuilt from its stored id; an id
                // of 0 gives an empty stack.
                horse.field_110296_bG.func_70299_a(1, getArmorById(stack.func_196082_o().func_74762_e("armor")));
                horse.func_230275_fc_();
                // Positioned one block above the user before it is added to the world, after which
                // func_184220_m is called with it.
                horse.func_70107_b(user.func_226277_ct_(), user.func_226278_cu_() + 1, user.func_226281_cx_());
                world.func_217376_c(horse);
                user.func_184220_m(horse);

                // Every stored key is removed and hasHorse is set false, so the next use takes the
                // capture branch; the stack then loses 1 durability.
                stack.func_196082_o().func_82580_o("attr_maxHealth");
                stack.func_196082_o().func_82580_o("attr_movementSpeed");
                stack.func_196082_o().func_82580_o("attr_jumpHeight");
                stack.func_196082_o().func_82580_o("health");
                stack.func_196082_o().func_82580_o("coatVariant");
                stack.func_196082_o().func_82580_o("coatType");
                stack.func_196082_o().func_82580_o("armor");
                stack.func_196082_o().func_74757_a("hasHorse", false);
                stack.func_222118_a(1, user, entity -> entity
                        .func_213334_d(user.func_184600_cs()));
            } else {
                // Capture path: only a HorseEntity for which func_110248_bS is true and
                // func_184188_bt is empty qualifies; anything else leaves the stack unchanged.
                LivingEntity horse = LOTRUtil.rayTraceEntity((PlayerEntity) user, 5.0F);
                if (horse instanceof HorseEntity && ((HorseEntity) horse).func_110248_bS() && horse.func_184188_bt().isEmpty()) {
                    stack.func_196082_o().func_74780_a("attr_maxHealth", horse.func_110148_a(Attributes.field_233818_a_).func_111125_b());
                    stack.func_196082_o().func_74780_a("attr_movementSpeed", horse.func_110148_a(Attributes.field_233821_d_).func_111125_b());
                    stack.func_196082_o().func_74780_a("attr_jumpHeight", horse.func_110148_a(Attributes.field_233830_m_).func_111125_b());
                    stack.func_196082_o().func_74776_a("health", horse.func_110143_aJ());
                    stack.func_196082_o().func_74768_a("coatVariant", ((HorseEntity) horse).func_234239_eK_().func_234253_a_());
                    stack.func_196082_o().func_74768_a("coatType", ((HorseEntity) horse).func_234240_eM_().func_234247_a_());
                    stack.func_196082_o().func_74768_a("armor", getArmorId((HorseEntity) horse));
                    // The horse is removed only after all its data is in the tag, and the flag is
                    // set last.
                    horse.func_70106_y();
                    stack.func_196082_o().func_74757_a("hasHorse", true);
                }
            }
        }
        return stack;
    }

    /**
     * Maps the horse's armor stack to a fixed int: 0 for none, 1 to 4 for the four vanilla items
     * checked, 10 and 11 for the two LOTRItems armors. Any other item also maps to 0, so it comes
     * back as empty on release.
     */
    private int getArmorId(HorseEntity horse) {
        ItemStack armor = horse.func_213803_dV();
        if (armor.func_190926_b()) {
            return 0;
        }

        if (armor.func_77973_b() == Items.field_222110_op) {
            return 1;
        } else if (armor.func_77973_b() == Items.field_151136_bY) {
            return 2;
        } else if (armor.func_77973_b() == Items.field_151138_bX) {
            return 3;
        } else if (armor.func_77973_b() == Items.field_151125_bZ) {
            return 4;
        } else if (armor.func_77973_b() == LOTRItems.HORSE_ARMOR_ROHAN.get()) {
            return 10;
        } else if (armor.func_77973_b() == LOTRItems.HORSE_ARMOR_KHAND.get()) {
            return 11;
        }

        return 0;
    }

    /**
     * Inverse of getArmorId: 0 and any unlisted id give the shared empty stack, and each listed id
     * builds a new stack on every call.
     */
    private ItemStack getArmorById(int id) {
        switch (id) {
            case 0:
            default:
                return ItemStack.field_190927_a;
            case 1:
                return new ItemStack(Items.field_222110_op);
            case 2:
                return new ItemStack(Items.field_151136_bY);
            case 3:
                return new ItemStack(Items.field_151138_bX);
            case 4:
                return new ItemStack(Items.field_151125_bZ);
            case 10:
                return new ItemStack((IItemProvider) LOTRItems.HORSE_ARMOR_ROHAN.get());
            case 11:
                return new ItemStack((IItemProvider) LOTRItems.HORSE_ARMOR_KHAND.get());
        }
    }

    /**
     * Client-only tooltip. With a stored horse it shows current health to one decimal beside the
     * raw maximum, speed as the stored value divided by 0.2 (0.3 shows as 1.50) and jump to two
     * decimals; otherwise it shows a usage line.
     */
    @OnlyIn(Dist.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, World world, List tooltip, ITooltipFlag flag) {
        if (stack.func_77942_o() && stack.func_196082_o().func_74767_n("hasHorse")) {
            tooltip.add(new TranslationTextComponent("item.whistle.has_horse").func_240699_a_(TextFormatting.GRAY));
            tooltip.add(new TranslationTextComponent("item.whistle.horse_stats.health",
                    String.format("%.1f", stack.func_196082_o().func_74760_g("health")), stack.func_196082_o().func_74769_h("attr_maxHealth"))
                    .func_240699_a_(TextFormatting.GRAY));
            tooltip.add(new TranslationTextComponent("item.whistle.horse_stats.speed",
                    String.format("%.2f", stack.func_196082_o().func_74769_h("attr_movementSpeed") / 0.2d))
                    .func_240699_a_(TextFormatting.GRAY));
            tooltip.add(new TranslationTextComponent("item.whistle.horse_stats.jump",
                    String.format("%.2f", stack.func_196082_o().func_74769_h("attr_jumpHeight")))
                    .func_240699_a_(TextFormatting.GRAY));
        } else {
            tooltip.add(new TranslationTextComponent("item.whistle.usage").func_240699_a_(TextFormatting.GRAY));
        }
    }
}
