// Stand-in for Minecraft's shaped crafting recipe: a grid of ingredients and its result.
package net.minecraft.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.JSONUtils;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;

public class ShapedRecipe implements IRecipe<IInventory> {
    private final ResourceLocation id;
    protected final String group;
    private final int width, height;
    private final NonNullList<Ingredient> items;
    private final ItemStack result;

    public ShapedRecipe(ResourceLocation id, String group, int width, int height, NonNullList<Ingredient> items, ItemStack result) {
        this.id = id;
        this.group = group;
        this.width = width;
        this.height = height;
        this.items = items;
        this.result = result;
    }

    public ResourceLocation func_199560_c() {
        return id;
    }

    public ItemStack func_77571_b() {
        return result;
    }

    public NonNullList<Ingredient> func_192400_c() {
        return items;
    }

    public int getRecipeWidth() {
        return width;
    }

    public int getRecipeHeight() {
        return height;
    }

    /** itemFromJson: the registered item the "item" member names, with its "count" (default 1). */
    public static ItemStack func_199798_a(JsonObject json) {
        if (json.has("data")) throw new JsonSyntaxException("Disallowed data tag found");
        return new ItemStack(JSONUtils.func_188180_i(json, "item"), JSONUtils.func_151208_a(json, "count", 1));
    }
}
