// Stand-in for Minecraft's recipe ingredient: the item stacks it accepts, read from JSON ({"item": id} or an array of those) and written on the network.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;

import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.JSONUtils;

public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient field_193370_a = new Ingredient(new ItemStack[0]);
    private final ItemStack[] stacks;

    private Ingredient(ItemStack[] stacks) {
        this.stacks = stacks;
    }

    /** fromStacks */
    public static Ingredient func_193369_a(ItemStack... stacks) {
        return new Ingredient(stacks);
    }

    /** getMatchingStacks */
    public ItemStack[] func_193365_a() {
        return stacks;
    }

    /** An ingredient of no stacks (the empty one) takes an empty stack. */
    @Override
    public boolean test(ItemStack stack) {
        if (stack != null && stacks.length == 0) return stack.func_190926_b();
        return stack != null && Arrays.stream(stacks).anyMatch(s -> s.func_77973_b() == stack.func_77973_b());
    }

    /** deserialize */
    public static Ingredient func_199802_a(JsonElement json) {
        if (json == null || json.isJsonNull()) throw new JsonSyntaxException("Item cannot be null");
        List<ItemStack> found = new ArrayList<>();
        // Both branches read only the "item" id of each object. Minecraft also accepts a "tag" in
        // its place, which this stub never looks at.
        if (json.isJsonArray()) {
            if (json.getAsJsonArray().size() == 0) throw new JsonSyntaxException("Item array cannot be empty, at least one item must be defined");
            for (JsonElement e : json.getAsJsonArray()) found.add(new ItemStack(JSONUtils.func_188180_i(JSONUtils.func_151210_l(e, "item"), "item")));
        } else {
            found.add(new ItemStack(JSONUtils.func_188180_i(JSONUtils.func_151210_l(json, "item"), "item")));
        }
        return new Ingredient(found.toArray(new ItemStack[0]));
    }

    /** read */
    public static Ingredient func_199566_b(PacketBuffer buf) {
        ItemStack[] read = new ItemStack[buf.func_150792_a()];
        for (int i = 0; i < read.length; i++) read[i] = buf.func_150791_c();
        return new Ingredient(read);
    }

    /** write */
    public void func_199564_a(PacketBuffer buf) {
        buf.func_150787_b(stacks.length);
        for (ItemStack s : stacks) buf.func_150788_a(s);
    }
}
