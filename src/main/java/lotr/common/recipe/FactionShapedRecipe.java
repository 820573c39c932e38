package lotr.common.recipe;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.item.crafting.ShapedRecipe;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;

/**
 * A shaped recipe made at a faction's crafting table.
 */
public class FactionShapedRecipe extends ShapedRecipe {
    public FactionShapedRecipe(ResourceLocation id, String group, int width, int height, NonNullList<Ingredient> ingredients, ItemStack result) {
        // Passed straight to the shaped parent. Only the type and serializer below differ from the
        // vanilla shaped recipe.
        super(id, group, width, height, ingredients, result);
    }

    /** Made at a faction's crafting table only. */
    @Override
    public IRecipeType<?> func_222127_g() {
        return LOTRRecipes.FACTION_CRAFTING;
    }

    /** Its own serializer, so that it reaches the client as a faction recipe. */
    @Override
    public IRecipeSerializer<?> func_199559_b() {
        return LOTRRecipes.FACTION_SHAPED.get();
    }
}
