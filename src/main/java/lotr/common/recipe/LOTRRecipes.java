package lotr.common.recipe;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.crafting.AbstractCookingRecipe;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.IRecipeType;

/**
 * The mod's recipe types: what a forge smelts alone, and the alloys it makes from two ingredients.
 */
public class LOTRRecipes {
	public static final IRecipeType<AbstractCookingRecipe> ORC_FORGE = IRecipeType.func_222147_a("lotr:orc_forge");
	public static final IRecipeType<IRecipe<IInventory>> ORC_FORGE_ALLOY = IRecipeType.func_222147_a("lotr:orc_forge_alloy");
	public static final IRecipeType<IRecipe<IInventory>> ALLOY_FORGE = IRecipeType.func_222147_a("lotr:alloy_forge");
}
