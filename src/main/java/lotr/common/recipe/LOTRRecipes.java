package lotr.common.recipe;

import net.minecraft.item.crafting.IRecipeType;

/**
 * The mod's recipe types, registered by name when the start calls register().
 */
public class LOTRRecipes {
    public static IRecipeType<LOTRAbstractCookingRecipe> ORC_FORGE;
    public static IRecipeType<AbstractAlloyForgeRecipe> ORC_FORGE_ALLOY;
    public static IRecipeType<AbstractAlloyForgeRecipe> ALLOY_FORGE;

    public static void register() {
        ORC_FORGE = IRecipeType.func_222147_a("lotr:orc_forge");
        ORC_FORGE_ALLOY = IRecipeType.func_222147_a("lotr:orc_forge_alloy");
        ALLOY_FORGE = IRecipeType.func_222147_a("lotr:alloy_forge");
    }
}
