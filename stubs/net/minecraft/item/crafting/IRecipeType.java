// Stand-in for Minecraft's recipe type: a named kind of recipe.
package net.minecraft.item.crafting;

public interface IRecipeType<T extends IRecipe<?>> {
    IRecipeType<FurnaceRecipe> field_222150_b = func_222147_a("smelting");

    /** register: a new type of the name. */
    static <T extends IRecipe<?>> IRecipeType<T> func_222147_a(String name) {
        return new IRecipeType<T>() {
            @Override
            public String toString() {
                return name;
            }
        };
    }
}
