// Stand-in for Minecraft's shapeless crafting recipe: its ingredients in any order and its result.
package net.minecraft.item.crafting;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;

public class ShapelessRecipe implements IRecipe<IInventory> {
    private final ResourceLocation id;
    private final String group;
    private final ItemStack result;
    private final NonNullList<Ingredient> ingredients;

    public ShapelessRecipe(ResourceLocation id, String group, ItemStack result, NonNullList<Ingredient> ingredients) {
        this.id = id;
        this.group = group;
        this.result = result;
        this.ingredients = ingredients;
    }

    public ResourceLocation func_199560_c() {
        return id;
    }

    public ItemStack func_77571_b() {
        return result;
    }

    public NonNullList<Ingredient> func_192400_c() {
        return ingredients;
    }
}
