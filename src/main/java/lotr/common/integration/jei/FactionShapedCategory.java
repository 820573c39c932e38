/*
 * Shows faction-specific shaped crafting recipes in JEI on a crafting table background, under a
 * category named after, and with an icon from, the given block. JEI reads the recipe's input lists
 * and result through setIngredients. setRecipe then lays out one input slot per cell of the
 * recipe's width by height, plus an output slot on the right. The slot indices it creates must
 * line up with the order of the recipe's inputs.
 */
package lotr.common.integration.jei;

import lotr.common.recipe.FactionShapedRecipe;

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

public class FactionShapedCategory implements IRecipeCategory<FactionShapedRecipe> {
	public static final ResourceLocation TEXTURE = new ResourceLocation("textures/gui/container/crafting_table.png");

	protected final IDrawable background;
	protected final IDrawable icon;
	private final Block block;
	private final ResourceLocation name;

	public FactionShapedCategory(IGuiHelper helper, Block block, String uid) {
		// Crops 8 pixels from the top and left of the crafting table texture. Slot positions are
		// measured from this cropped origin.
		background = helper.createDrawable(TEXTURE, 8, 8, 160, 75);
		icon = helper.createDrawableIngredient(new ItemStack(block));
		this.block = block;
		name = new ResourceLocation("lotr", uid);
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
	public Class<? extends FactionShapedRecipe> getRecipeClass() {
		return FactionShapedRecipe.class;
	}

	@Override
	public void setIngredients(FactionShapedRecipe factionShapedRecipe, IIngredients iIngredients) {
		iIngredients.setInputIngredients(factionShapedRecipe.func_192400_c());
		iIngredients.setOutput(VanillaTypes.ITEM, factionShapedRecipe.func_77571_b());
	}

	@Override
	public void setRecipe(IRecipeLayout recipeLayout, FactionShapedRecipe recipe, IIngredients ingredients) {
		IGuiItemStackGroup guiItemStacks = recipeLayout.getItemStacks();
		// Slot 0 is the result, placed to the right of the grid.
		guiItemStacks.init(0, false, 116, 27);

		for (int y = 0; y < recipe.getRecipeHeight(); y++) {
			for (int x = 0; x < recipe.getRecipeWidth(); x++) {
				// The row stride is always 3, whatever the recipe's width, so slot indices keep a
				// fixed 3 by 3 numbering. For example, a 2 by 2 recipe uses slots 1, 2, 4 and 5.
				// The cell at x 2, y 1 is slot 6, drawn at (57, 26).
				int index = 1 + x + (y * 3);
				guiItemStacks.init(index, true, 21 + (x * 18), 8 + (y * 18));
			}
		}

		// Fills the input slots created above with the recipe's inputs, and slot 0 with its
		// output.
		guiItemStacks.set(ingredients);
	}
}
