// Stand-in for Minecraft's recipe: its id, ingredients, result, type and serializer.
package net.minecraft.item.crafting;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public interface IRecipe<C extends IInventory> {
    ResourceLocation func_199560_c();

    ItemStack func_77571_b();

    default NonNullList<Ingredient> func_192400_c() {
        return NonNullList.func_191196_a();
    }

    /** matches: whether the inventory holds what the recipe asks for; recipes that are matched say how. */
    default boolean func_77569_a(C inventory, World world) {
        return false;
    }

    /** getCraftingResult */
    ItemStack func_77572_b(C inventory);

    /** canFit: whether the recipe fits in a crafting grid of the width and height. */
    boolean func_194133_a(int width, int height);

    /** getSerializer: the serializer that sends the recipe to the client; a recipe without one is not sent. */
    default IRecipeSerializer<?> func_199559_b() {
        return null;
    }

    /** getType */
    default IRecipeType<?> func_222127_g() {
        return null;
    }
}
