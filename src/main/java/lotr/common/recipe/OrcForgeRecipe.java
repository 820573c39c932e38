package lotr.common.recipe;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.ResourceLocation;

/**
 * A recipe cooked in the orc forge, read by the orc forge's cooking recipe serializer.
 */
public class OrcForgeRecipe extends LOTRAbstractCookingRecipe {
    public OrcForgeRecipe(ResourceLocation id, String group, Ingredient ingredient, ItemStack result, float experience, int cookingTime) {
        // ORC_FORGE is read here, so register() must have run first or the type is null.
        super(LOTRRecipes.ORC_FORGE, id, group, ingredient, result, experience, cookingTime);
    }

    @Override
    public IRecipeSerializer<?> func_199559_b() {
        return LOTRRecipes.ORC_FORGE_SERIALIZER.get();
    }
}
