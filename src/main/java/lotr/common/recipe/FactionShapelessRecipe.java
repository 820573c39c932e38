package lotr.common.recipe;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.item.crafting.ShapelessRecipe;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;

/**
 * A shapeless recipe made at a faction's crafting table.
 */
public class FactionShapelessRecipe extends ShapelessRecipe {
    public FactionShapelessRecipe(ResourceLocation id, String group, ItemStack result, NonNullList<Ingredient> ingredients) {
        // The result comes before the ingredients, as the shapeless parent takes them. Only the
        // type and serializer below differ from it.
        super(id, group, result, ingredients);
    }

    /** Made at a faction's crafting table only. */
    @Override
    public IRecipeType<?> func_222127_g() {
        return LOTRRecipes.FACTION_CRAFTING;
    }

    /** Its own serializer, so that it reaches the client as a faction recipe. */
    @Override
    public IRecipeSerializer<?> func_199559_b() {
        return LOTRRecipes.FACTION_SHAPELESS.get();
    }
}
