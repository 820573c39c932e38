/*
 * Shows faction-specific shapeless crafting recipes in JEI on the same cropped crafting table
 * background and slot layout as the shaped category. The category's name and icon come from the
 * given block. setIngredients reports the recipe's inputs and result. setRecipe always lays out
 * the full 3 by 3 input grid, because a shapeless recipe has no width or height to size it by.
 */
package lotr.common.integration.jei;

import lotr.common.recipe.FactionShapelessRecipe;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IGuiItemStackGroup;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class FactionShapelessCategory implements IRecipeCategory<FactionShapelessRecipe> {
	public static final ResourceLocation TEXTURE = new ResourceLocation("textures/gui/container/crafting_table.png");

	protected final IDrawable background;
	protected final IDrawable icon;
	private final Block block;
	private final ResourceLocation name;

	public FactionShapelessCategory(IGuiHelper helper, Block block, String uid) {
		// Crops 8 pixels from the top and left of the texture, 160 by 75 pixels. The grid and
		// output coordinates below are relative to this crop.
		this.background = helper.createDrawable(TEXTURE, 8, 8, 160, 75);
		this.icon = helper.createDrawableIngredient(new ItemStack(block));
		this.block = block;
		this.name = new ResourceLocation("lotr", uid);
	}

	@Override
	public ResourceLocation getUid() {
		return name;
	}

	@Override
	public IDrawable getBackground() {
		return background;
	}

	@Override
	public IDrawable getIcon() {
		return icon;
	}

	@Override
	public String getTitle() {
		return block.func_235333_g_().getString();
	}

	@Override
	public Class<? extends FactionShapelessRecipe> getRecipeClass() {
		return FactionShapelessRecipe.class;
	}

	@Override
	public void setIngredients(FactionShapelessRecipe factionShapelessRecipe, IIngredients iIngredients) {
		iIngredients.setInputIngredients(factionShapelessRecipe.func_192400_c());
		iIngredients.setOutput(VanillaTypes.ITEM, factionShapelessRecipe.func_77571_b());
	}

	@Override
	public void setRecipe(IRecipeLayout recipeLayout, FactionShapelessRecipe recipe, IIngredients ingredients) {
		IGuiItemStackGroup guiItemStacks = recipeLayout.getItemStacks();
		// Slot 0 is the crafted result, drawn at (116, 27) beside the grid.
		guiItemStacks.init(0, false, 116, 27);
		for (int y = 0; y < 3; y++) {
			for (int x = 0; x < 3; x++) {
				// The nine input slots take indices 1 to 9 in row order. For example, x 1, y 2
				// gives slot 8, drawn at (39, 44).
				int index = 1 + x + (y * 3);
				guiItemStacks.init(index, true, 21 + (x * 18), 8 + (y * 18));
			}
		}
		// A recipe with fewer than nine inputs leaves its later grid slots empty.
		guiItemStacks.set(ingredients);
	}
}
