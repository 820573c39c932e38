/*
 * Replaces EnchantmentHelper.getDamageBonus with a sum of three sources: a reinforcement level
 * from the stack's tag, an active sharpness grease, and the bonus of each stored enchantment
 * against the given creature attribute. It also overrides getItemEnchantmentLevel for two
 * enchantments, so tag values stand in for real enchantment levels.
 */
package lotr.common.mixin;

import lotr.common.item.WeaponGreaseItem;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ToolItem;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;

import org.apache.commons.lang3.mutable.MutableFloat;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(EnchantmentHelper.class)
public class EnchantmentHelperMixin {

    @Inject(method = "getDamageBonus", at = @At("HEAD"), cancellable = true)
    private static void getDamageBonus(ItemStack stack, CreatureAttribute creatureAttribute, CallbackInfoReturnable<Float> cir) {
        // Starts at 0 and each source below adds to it. The HEAD hook always returns this sum, so
        // the vanilla body never runs.
        MutableFloat mutablefloat = new MutableFloat();
        if(stack.func_196082_o().func_74762_e("reinforcement") > 0) {
            // Reinforcement gives 0.4 per level for the first five levels and 0.2 per level after
            // that. Example: level 7 gives 5 * 0.4 + 2 * 0.2 = 2.4.
            mutablefloat.add(Math.min(5, stack.func_196082_o().func_74762_e("reinforcement")) * 0.4F);
            if(stack.func_196082_o().func_74762_e("reinforcement") > 5) {
                mutablefloat.add((stack.func_196082_o().func_74762_e("reinforcement") - 5) * 0.2F);
            }
        }

        // Grease counts only while greaseHits is above zero and greaseType exactly matches the
        // SHARPNESS name; it adds a flat 1.0.
        if(stack.func_196082_o().func_74762_e("greaseHits") > 0 && stack.func_196082_o().func_74779_i("greaseType").equals(WeaponGreaseItem.GreaseType.SHARPNESS.toString())) {
            mutablefloat.add(1.0F);
        }

        if (!stack.func_190926_b()) {
            ListNBT listnbt = stack.func_77986_q();
            // Each entry from func_77986_q is looked up by its id string. Ids missing from the
            // registry add nothing, because ifPresent skips them.
            for(int i = 0; i < listnbt.size(); ++i) {
                String s = listnbt.func_150305_b(i).func_74779_i("id");
                int j = listnbt.func_150305_b(i).func_74762_e("lvl");
                Registry.field_212628_q.func_241873_b(ResourceLocation.func_208304_a(s)).ifPresent((ench) -> {
                    mutablefloat.add(ench.func_152376_a(j, creatureAttribute));
                });
            }
        }
        cir.setReturnValue(mutablefloat.floatValue());
    }

    /**
     * Both checks can set a value, but they test different enchantments, so at most one applies.
     * Anything unmatched falls through to vanilla. The increasedDurability flag reports level 3
     * for Enchantments.field_185307_s. ToolItem stacks that have a reinforcement key report that
     * value for field_185305_q.
     */
    @Inject(method = "getItemEnchantmentLevel", at = @At("HEAD"), cancellable = true)
    private static void getItemDurabilityEnchantmentLevel(Enchantment enchantment, ItemStack stack, CallbackInfoReturnable<Integer> cir) {
        if(enchantment == Enchantments.field_185307_s && stack.func_196082_o().func_74767_n("increasedDurability")) {
            cir.setReturnValue(3);
        }
        if(enchantment == Enchantments.field_185305_q && (stack.func_77973_b() instanceof ToolItem) && stack.func_196082_o().func_74764_b("reinforcement")) {
            cir.setReturnValue(stack.func_196082_o().func_74762_e("reinforcement"));
        }
    }
}
