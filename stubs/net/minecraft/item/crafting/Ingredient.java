// Stand-in for Minecraft's recipe ingredient: the items it accepts.
package net.minecraft.item.crafting;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IItemProvider;

public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient field_193370_a = new Ingredient(new HashSet<>());
    private final Set<Item> items;

    private Ingredient(Set<Item> items) {
        this.items = items;
    }

    /** fromItems */
    public static Ingredient func_199804_a(IItemProvider... items) {
        Set<Item> set = new HashSet<>();
        Arrays.stream(items).forEach(i -> set.add(i.func_199767_j()));
        return new Ingredient(set);
    }

    @Override
    public boolean test(ItemStack stack) {
        return stack != null && !stack.func_190926_b() && items.contains(stack.func_77973_b());
    }
}
