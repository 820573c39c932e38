// Stand-in for Minecraft's recipe type: a named kind of recipe, registered by name.
package net.minecraft.item.crafting;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public interface IRecipeType<T extends IRecipe<?>> {
    Map<ResourceLocation, IRecipeType<?>> REGISTRY = new HashMap<>();

    IRecipeType<IRecipe<?>> field_222150_b = func_222147_a("smelting");

    /** register(name): a new type whose toString is its name. */
    static <T extends IRecipe<?>> IRecipeType<T> func_222147_a(String name) {
        IRecipeType<T> type = new IRecipeType<T>() {
            public String toString() {
                return name;
            }
        };
        REGISTRY.put(new ResourceLocation(name), type);
        return type;
    }
}
