package lotr.common.recipe;

import java.util.function.Supplier;

import com.google.gson.JsonObject;

import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistryEntry;

/**
 * Reads alloy recipes of one type: a cooking recipe, read as the cooking serializer reads it, with
 * an "alloy" ingredient as well; on the network the alloy follows the cooking fields.
 */
public class AlloyForgeRecipeSerializer extends ForgeRegistryEntry<IRecipeSerializer<?>> implements IRecipeSerializer<AlloyForgeRecipe> {
    private final LOTRCookingRecipeSerializer<AlloyForgeRecipe> cooking;

    /** The type is given as a supplier: the recipe types are made at setup, after the serializers. */
    public AlloyForgeRecipeSerializer(Supplier<IRecipeType<?>> type, int defaultCookingTime) {
        // The cooking serializer builds the recipe with an empty alloy, and withAlloy copies it
        // with the real one. type.get() runs only when a recipe is built, after the types exist.
        cooking = new LOTRCookingRecipeSerializer<>((id, group, ingredient, result, experience, cookTime) -> new AlloyForgeRecipe(this, type.get(), id, group, ingredient, Ingredient.field_193370_a, result, experience, cookTime), defaultCookingTime);
    }

    private AlloyForgeRecipe withAlloy(AlloyForgeRecipe recipe, Ingredient alloy) {
        // Copies every cooking field. A field added to the cooking recipe must be passed here as
        // well, or it is lost.
        return new AlloyForgeRecipe(this, recipe.type, recipe.id, recipe.group, recipe.ingredient, alloy, recipe.result, recipe.experience, recipe.cookingTime);
    }

    @Override
    public AlloyForgeRecipe func_199425_a_(ResourceLocation recipeId, JsonObject json) {
        return withAlloy(cooking.func_199425_a_(recipeId, json), Ingredient.func_199802_a(json.get("alloy")));
    }

    @Override
    public AlloyForgeRecipe func_199426_a_(ResourceLocation recipeId, PacketBuffer buf) {
        return withAlloy(cooking.func_199426_a_(recipeId, buf), Ingredient.func_199566_b(buf));
    }

    @Override
    public void func_199427_a_(PacketBuffer buf, AlloyForgeRecipe recipe) {
        // Must match the read: cooking fields first, alloy last.
        cooking.func_199427_a_(buf, recipe);
        recipe.alloy.func_199564_a(buf);
    }
}
