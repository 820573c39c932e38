package lotr.common.recipe;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.ResourceLocation;

/**
 * An alloy recipe of one of the alloy forge recipe types, kept with the serializer that read it.
 */
public class AlloyForgeRecipe extends AbstractAlloyForgeRecipe {
    /**
     * Returned as the recipe's serializer, so each recipe is written by the serializer that read
     * it, whichever forge type it belongs to.
     */
    private final IRecipeSerializer<?> serializer;

    public AlloyForgeRecipe(IRecipeSerializer<?> serializer, IRecipeType<?> type, ResourceLocation id, String group, Ingredient ingredient, Ingredient alloy, ItemStack result, float experience, int cookingTime) {
        super(type, id, group, ingredient, alloy, result, experience, cookingTime);
        this.serializer = serializer;
    }

    @Override
    public IRecipeSerializer<?> func_199559_b() {
        return serializer;
    }
}
