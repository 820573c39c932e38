// Stand-in for Minecraft's smelting recipe.
package net.minecraft.item.crafting;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class FurnaceRecipe extends AbstractCookingRecipe {
    /**
     * Unlike Minecraft's class, this one overrides neither the serializer nor the icon here.
     */
    public FurnaceRecipe(ResourceLocation id, String group, Ingredient ingredient, ItemStack result, float experience, int cookTime) {
        super(IRecipeType.field_222150_b, id, group, ingredient, result, experience, cookTime);
    }
}
