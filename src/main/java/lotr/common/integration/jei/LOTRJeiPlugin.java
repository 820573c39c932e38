package lotr.common.integration.jei;

import lotr.common.init.LOTRBlocks;
import lotr.common.recipe.AbstractAlloyForgeRecipe;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import net.minecraft.util.ResourceLocation;

/**
 * The mod's JEI plugin, which JEI finds by its annotation: it registers the alloy forge and faction
 * crafting categories.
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
}
