// Stand-in for Minecraft's shapeless crafting recipe: its ingredients, matched in any order in a crafting grid, its result, and its serializer.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import net.minecraft.inventory.CraftingInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.JSONUtils;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

/**
 * As with the shaped stub, recipe type and serializer come back null from the interface defaults,
 * where Minecraft reports the crafting type and the shapeless serializer.
 */
public class ShapelessRecipe implements IRecipe<CraftingInventory> {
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

    /** getGroup */
    public String func_193358_e() {
        return group;
    }

    /** matches: the grid holds one stack for each ingredient, in any places, and nothing else. */
    @Override
    public boolean func_77569_a(CraftingInventory grid, World world) {
        List<ItemStack> stacks = new ArrayList<>();
        for (int i = 0; i < grid.func_70302_i_(); i++) {
            if (!grid.func_70301_a(i).func_190926_b()) stacks.add(grid.func_70301_a(i));
        }
        return stacks.size() == ingredients.size() && eachTakesOne(stacks, ingredients);
    }

    /** getCraftingResult */
    @Override
    public ItemStack func_77572_b(CraftingInventory grid) {
        return result.func_77946_l();
    }

    /** canFit */
    @Override
    public boolean func_194133_a(int width, int height) {
        return width * height >= ingredients.size();
    }

    /** Whether each stack can be taken by a different one of the ingredients. */
    private static boolean eachTakesOne(List<ItemStack> stacks, List<Ingredient> left) {
        if (stacks.isEmpty()) return true;
        for (int i = 0; i < left.size(); i++) {
            List<Ingredient> rest = new ArrayList<>(left);
            if (rest.remove(i).test(stacks.get(0)) && eachTakesOne(stacks.subList(1, stacks.size()), rest)) return true;
        }
        return false;
    }

    /** Reads the recipe from its "ingredients" and "result"; writes and reads it on the network. */
    public static class Serializer extends ForgeRegistryEntry<IRecipeSerializer<?>> implements IRecipeSerializer<ShapelessRecipe> {
        public ShapelessRecipe func_199425_a_(ResourceLocation id, JsonObject json) {
            NonNullList<Ingredient> ingredients = NonNullList.func_191196_a();
            // Minecraft drops ingredients that match no item and rejects more ingredients than a
            // three-by-three grid holds; this stub keeps every ingredient and sets no upper limit,
            // so only an empty list fails.
            for (JsonElement e : JSONUtils.func_151214_t(json, "ingredients")) ingredients.add(Ingredient.func_199802_a(e));
            if (ingredients.isEmpty()) throw new JsonParseException("No ingredients for shapeless recipe");
            return new ShapelessRecipe(id, JSONUtils.func_151219_a(json, "group", ""), ShapedRecipe.func_199798_a(JSONUtils.func_152754_s(json, "result")), ingredients);
        }

        public ShapelessRecipe func_199426_a_(ResourceLocation id, PacketBuffer buf) {
            String group = buf.func_150789_c(32767);
            NonNullList<Ingredient> ingredients = NonNullList.func_191196_a();
            for (int i = buf.func_150792_a(); i > 0; i--) ingredients.add(Ingredient.func_199566_b(buf));
            return new ShapelessRecipe(id, group, buf.func_150791_c(), ingredients);
        }

        public void func_199427_a_(PacketBuffer buf, ShapelessRecipe recipe) {
            buf.func_180714_a(recipe.group);
            buf.func_150787_b(recipe.ingredients.size());
            for (Ingredient i : recipe.ingredients) i.func_199564_a(buf);
            buf.func_150788_a(recipe.result);
        }
    }
}
