/*
 * Adds the mod's recipes to JEI. registerCategories creates one category per recipe kind, giving
 * each the GUI helper, a block and an id path. registerRecipes then reads the recipe list once and
 * hands each category the recipes of its class, keyed by a "lotr" id with the same path, so the
 * path strings in the two methods must stay equal.
 */
package lotr.common.integration.jei;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import lotr.common.init.LOTRBlocks;
import lotr.common.recipe.AbstractAlloyForgeRecipe;
import lotr.common.recipe.FactionShapedRecipe;
import lotr.common.recipe.FactionShapelessRecipe;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.client.Minecraft;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.ResourceLocation;

/**
 * The mod's JEI plugin, which JEI finds by its annotation: it registers the alloy forge and faction
 * crafting categories, and the client's recipes of each category's recipe class.
 */
@JeiPlugin
public class LOTRJeiPlugin implements IModPlugin {
	@Override
	public ResourceLocation getPluginUid() {
		return new ResourceLocation("lotr", "jei_plugin");
	}

	@Override
	public void registerCategories(IRecipeCategoryRegistration registration) {
		IGuiHelper helper = registration.getJeiHelpers().getGuiHelper();
		registration.addRecipeCategories(
				new AlloyForgeCategory(helper, AbstractAlloyForgeRecipe.class, LOTRBlocks.ORC_FORGE.get(), "alloy_forge"),
				new FactionShapedCategory(helper, LOTRBlocks.DOL_GULDUR_CRAFTING_TABLE.get(), "faction_shaped"),
				new FactionShapelessCategory(helper, LOTRBlocks.DOL_GULDUR_CRAFTING_TABLE.get(), "faction_shapeless"));
	}

	@Override
	public void registerRecipes(IRecipeRegistration registration) {
		Collection<IRecipe<?>> recipes = Minecraft.func_71410_x().field_71441_e.func_199532_z().func_199510_b();
		registration.addRecipes(ofClass(recipes, AbstractAlloyForgeRecipe.class), new ResourceLocation("lotr", "alloy_forge"));
		registration.addRecipes(ofClass(recipes, FactionShapedRecipe.class), new ResourceLocation("lotr", "faction_shaped"));
		registration.addRecipes(ofClass(recipes, FactionShapelessRecipe.class), new ResourceLocation("lotr", "faction_shapeless"));
	}

	private static List<IRecipe<?>> ofClass(Collection<IRecipe<?>> recipes, Class<?> recipeClass) {
		// isInstance also accepts subclasses, so every subclass of AbstractAlloyForgeRecipe lands
		// in the alloy forge category. A recipe that matches no class is left out, and one that
		// matches two classes is listed twice.
		return recipes.stream().filter(recipeClass::isInstance).collect(Collectors.toList());
	}
}
