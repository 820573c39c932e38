// Stand-in for Forge's hooks: how long a stack burns as fuel.
package net.minecraftforge.common;

import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.IRecipeType;

public class ForgeHooks {
    /** The item's own burn time, else the vanilla one (coal burns 1600 ticks); 0 for no fuel. */
    public static int getBurnTime(ItemStack stack, IRecipeType<?> recipeType) {
        if (stack.func_190926_b()) return 0;
        int time = stack.func_77973_b().getBurnTime(stack, recipeType);
        if (time >= 0) return time;
        // Coal alone here, unlike vanilla's fuel table.
        return stack.func_77973_b() == Items.field_151044_h ? 1600 : 0;
    }
}
