/*
 * Describes the alloy forge's recipes to JEI, the recipe viewer, so they can be browsed. The
 * constructor builds the background from the forge texture and the icon from the given block, and
 * it names the category under the lotr namespace. The recipe class is passed in, so one class can
 * serve more than one forge recipe type. JEI first calls setIngredients to read the recipe's
 * inputs and output, then setRecipe to place them in slots.
 */
package lotr.common.integration.jei;

import lotr.common.recipe.AbstractAlloyForgeRecipe;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class AlloyForgeCategory implements IRecipeCategory<AbstractAlloyForgeRecipe> {
	public static final ResourceLocation TEXTURE = new ResourceLocation("lotr", "textures/gui/alloy_forge.png");

	private final IDrawable background;
	private final IDrawable icon;
	private final Block block;
	public final ResourceLocation name;
	public final Class<? extends AbstractAlloyForgeRecipe> recipeType;

	public AlloyForgeCategory(IGuiHelper helper, Class<? extends AbstractAlloyForgeRecipe> recipeClass, Block block, String uid) {
		// Takes a 176 by 150 pixel region from the texture's top-left corner. Slot coordinates in
		// setRecipe are relative to this region.
		this.background = helper.createDrawable(TEXTURE, 0, 0, 176, 150);
		this.block = block;
		this.name = new ResourceLocation("lotr", uid);
		this.icon = helper.createDrawableIngredient(new ItemStack(block));
		this.recipeType = recipeClass;
	}

	@Override
	public ResourceLocation getUid() {
		return name;
	}

	@Override
	public Class<? extends AbstractAlloyForgeRecipe> getRecipeClass() {
		return recipeType;
	}

	@Override
	public String getTitle() {
		// The title is the block's localized display name, so each forge block gets its own
		// heading.
		return block.func_235333_g_().getString();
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
	public void setIngredients(AbstractAlloyForgeRecipe recipe, IIngredients ingredients) {
		ingredients.setInputIngredients(recipe.func_192400_c());
		ingredients.setOutput(VanillaTypes.ITEM, recipe.func_77571_b());
	}

	@Override
	@SuppressWarnings("deprecation")
	public void setRecipe(IRecipeLayout recipeLayout, AbstractAlloyForgeRecipe recipe, IIngredients ingredients) {
		// Slots 0 and 1 are the two inputs, stacked 18 pixels apart (y 20 and 38). Slot 2 is the
		// item output, further down at y 84.
		recipeLayout.getItemStacks().init(0, true, 52, 20);
		recipeLayout.getItemStacks().init(1, true, 52, 38);
		recipeLayout.getItemStacks().init(2, false, 52, 84);
		recipeLayout.getFluidStacks().init(3, false, 79, 128);
		// Only the item group is filled. The inputs go into slots 0 and 1 in order, and the result
		// goes into slot 2.
		recipeLayout.getItemStacks().set(ingredients);
	}
}
