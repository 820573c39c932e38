// Stand-in for Minecraft's enchantment helper: levels read from the stack's Enchantments list.
package net.minecraft.enchantment;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;

public class EnchantmentHelper {
    /** getEnchantmentLevel */
    public static int func_77506_a(Enchantment enchantment, ItemStack stack) {
        if (stack.func_190926_b() || !stack.func_77942_o()) return 0;
        ListNBT list = stack.func_77978_p().func_150295_c("Enchantments", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundNBT entry = list.func_150305_b(i);
            // The level is returned as stored, unlike Minecraft, which clamps it to 0 to 255.
            if (entry.func_74779_i("id").equals(String.valueOf(enchantment.getRegistryName()))) return entry.func_74762_e("lvl");
        }
        return 0;
    }

    /** applyThornEnchantments: no thorns are modelled here. */
    public static void func_151384_a(net.minecraft.entity.LivingEntity user, net.minecraft.entity.Entity attacker) {
    }

    /** applyArthropodEnchantments: no damage enchantments are modelled here. */
    public static void func_151385_b(net.minecraft.entity.LivingEntity user, net.minecraft.entity.LivingEntity target) {
    }
}
