// Stand-in for Minecraft's shaped crafting recipe: a grid of ingredients, matched anywhere in a crafting grid as written or mirrored, its result, and its serializer.
package net.minecraft.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.inventory.CraftingInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.JSONUtils;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

/**
 * Unlike Minecraft, where a shaped recipe reports the crafting recipe type and the shaped
 * serializer, this stub overrides neither, so both come back null from the interface defaults.
 */
public class ShapedRecipe implements IRecipe<CraftingInventory> {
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

    /** getGroup */
    public String func_193358_e() {
        return group;
    }

    public int getRecipeWidth() {
        return width;
    }

    public int getRecipeHeight() {
        return height;
    }

    /** matches: the pattern lies somewhere in the grid, as written or mirrored, and the rest of the grid is empty. */
    @Override
    public boolean func_77569_a(CraftingInventory grid, World world) {
        for (int left = 0; left <= grid.func_174922_i() - width; left++) {
            for (int top = 0; top <= grid.func_174923_h() - height; top++) {
                if (matches(grid, left, top, false) || matches(grid, left, top, true)) return true;
            }
        }
        return false;
    }

    /** getCraftingResult */
    @Override
    public ItemStack func_77572_b(CraftingInventory grid) {
        return result.func_77946_l();
    }

    /** canFit */
    @Override
    public boolean func_194133_a(int width, int height) {
        return width >= this.width && height >= this.height;
    }

    private boolean matches(CraftingInventory grid, int left, int top, boolean mirrored) {
        for (int i = 0; i < grid.func_174922_i(); i++) {
            for (int j = 0; j < grid.func_174923_h(); j++) {
                int x = i - left, y = j - top;
                boolean inPattern = x >= 0 && y >= 0 && x < width && y < height;
                Ingredient ingredient = inPattern ? items.get((mirrored ? width - 1 - x : x) + y * width) : Ingredient.field_193370_a;
                if (!ingredient.test(grid.func_70301_a(i + j * grid.func_174922_i()))) return false;
            }
        }
        return true;
    }

    /** itemFromJson: the registered item the "item" member names, with its "count" (default 1). */
    public static ItemStack func_199798_a(JsonObject json) {
        if (json.has("data")) throw new JsonSyntaxException("Disallowed data tag found");
        return new ItemStack(JSONUtils.func_188180_i(json, "item"), JSONUtils.func_151208_a(json, "count", 1));
    }

    /** Reads the recipe from its "pattern" rows of "key" symbols (a space is an empty cell) and its "result"; writes and reads it on the network. */
    public static class Serializer extends ForgeRegistryEntry<IRecipeSerializer<?>> implements IRecipeSerializer<ShapedRecipe> {
        public ShapedRecipe func_199425_a_(ResourceLocation id, JsonObject json) {
            JsonArray pattern = JSONUtils.func_151214_t(json, "pattern");
            JsonObject key = JSONUtils.func_152754_s(json, "key");
            int width = 0;
            // Minecraft rejects an empty pattern, rows of unequal length, more than three rows or
            // columns, and key symbols the pattern never uses, and it trims empty outer rows and
            // columns; this stub checks none of these and pads short rows with empty cells.
            for (JsonElement row : pattern) width = Math.max(width, row.getAsString().length());
            NonNullList<Ingredient> items = NonNullList.func_191197_a(width * pattern.size(), Ingredient.field_193370_a);
            for (int y = 0; y < pattern.size(); y++) {
                String row = pattern.get(y).getAsString();
                for (int x = 0; x < row.length(); x++) {
                    String symbol = row.substring(x, x + 1);
                    if (symbol.equals(" ")) continue;
                    if (!key.has(symbol)) throw new JsonSyntaxException("Pattern references symbol '" + symbol + "' but it's not defined in the key");
                    items.set(x + y * width, Ingredient.func_199802_a(key.get(symbol)));
                }
            }
            return new ShapedRecipe(id, JSONUtils.func_151219_a(json, "group", ""), width, pattern.size(), items, func_199798_a(JSONUtils.func_152754_s(json, "result")));
        }

        public ShapedRecipe func_199426_a_(ResourceLocation id, PacketBuffer buf) {
            int width = buf.func_150792_a(), height = buf.func_150792_a();
            String group = buf.func_150789_c(32767);
            NonNullList<Ingredient> items = NonNullList.func_191197_a(width * height, Ingredient.field_193370_a);
            for (int i = 0; i < items.size(); i++) items.set(i, Ingredient.func_199566_b(buf));
            return new ShapedRecipe(id, group, width, height, items, buf.func_150791_c());
        }

        public void func_199427_a_(PacketBuffer buf, ShapedRecipe recipe) {
            buf.func_150787_b(recipe.width);
            buf.func_150787_b(recipe.height);
            buf.func_180714_a(recipe.group);
            for (Ingredient i : recipe.items) i.func_199564_a(buf);
            buf.func_150788_a(recipe.result);
        }
    }
}
