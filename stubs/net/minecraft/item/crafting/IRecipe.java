// Stand-in for Minecraft's recipe: its id, ingredients, result, type and serializer.
package net.minecraft.item.crafting;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;

public interface IRecipe<C extends IInventory> {
    ResourceLocation func_199560_c();

    ItemStack func_77571_b();

    default NonNullList<Ingredient> func_192400_c() {
        return NonNullList.func_191196_a();
    }
}
