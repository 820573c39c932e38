/*
 * Builds cooking recipes of a chosen LOTRAbstractCookingRecipe subtype from JSON and from network
 * buffers, and writes them back to buffers. Each read path collects group, ingredient, result,
 * experience and cooking time, then hands them to the injected factory, so one serializer serves
 * any subtype that supplies a matching constructor.
 */
package lotr.common.recipe;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.item.crafting.ShapedRecipe;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.JSONUtils;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class LOTRCookingRecipeSerializer<T extends LOTRAbstractCookingRecipe> extends ForgeRegistryEntry<IRecipeSerializer<?>> implements IRecipeSerializer<T> {
    /**
     * Used only when the JSON has no cookingtime entry; a serializer built with 200 gives such a
     * recipe 200.
     */
    private final int defaultCookingTime;
    private final IFactory<T> factory;

    public LOTRCookingRecipeSerializer(IFactory<T> factory, int defaultCookingTime) {
        this.defaultCookingTime = defaultCookingTime;
        this.factory = factory;
    }

    @Override
    public T func_199425_a_(ResourceLocation recipeId, JsonObject json) {
        String s = JSONUtils.func_151219_a(json, "group", "");
        // The ingredient may be written as a JSON array of alternatives or as a single object, and
        // either form goes to Ingredient parsing.
        JsonElement jsonelement = JSONUtils.func_151202_d(json, "ingredient") ? JSONUtils.func_151214_t(json, "ingredient") : JSONUtils.func_152754_s(json, "ingredient");
        Ingredient ingredient = Ingredient.func_199802_a(jsonelement);
        if (!json.has("result"))
            throw new JsonSyntaxException("Missing result, expected to find a string or object");
        ItemStack itemstack;
        // An object result is read as a full stack description, while a plain string is treated as
        // an item id and yields a single-item stack.
        if (json.get("result").isJsonObject())
            itemstack = ShapedRecipe.func_199798_a(JSONUtils.func_152754_s(json, "result"));
        else {
            String s1 = JSONUtils.func_151200_h(json, "result");
            ResourceLocation resourcelocation = new ResourceLocation(s1);
            // An unknown item id throws IllegalStateException instead of producing a stack.
            itemstack = new ItemStack(Registry.field_212630_s.func_241873_b(resourcelocation).orElseThrow(() -> new IllegalStateException("Item: " + s1 + " does not exist")));
        }

        float f = JSONUtils.func_151221_a(json, "experience", 0.0F);
        int i = JSONUtils.func_151208_a(json, "cookingtime", defaultCookingTime);
        return factory.create(recipeId, s, ingredient, itemstack, f, i);
    }


    @Override
    public T func_199426_a_(ResourceLocation recipeId, PacketBuffer buf) {
        // Fields are read in exactly the order the write method emits them, so changing one side
        // alone misaligns every later field; the group string may be up to 32767 characters.
        String s = buf.func_150789_c(32767);
        Ingredient ingredient = Ingredient.func_199566_b(buf);
        ItemStack itemstack = buf.func_150791_c();
        float f = buf.readFloat();
        int i = buf.func_150792_a();
        return factory.create(recipeId, s, ingredient, itemstack, f, i);
    }

    @Override
    public void func_199427_a_(PacketBuffer buf, T recipe) {
        buf.func_180714_a(recipe.group);
        recipe.ingredient.func_199564_a(buf);
        buf.func_150788_a(recipe.result);
        buf.writeFloat(recipe.experience);
        buf.func_150787_b(recipe.cookingTime);
    }

    /**
     * Each recipe subtype supplies its constructor through this so the serializer can create it.
     */
    interface IFactory<T extends LOTRAbstractCookingRecipe> {
        T create(ResourceLocation id, String group, Ingredient ingredient, ItemStack result, float experience, int cookTime);
    }
}
