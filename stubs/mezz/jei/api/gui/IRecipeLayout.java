// Stand-in for JEI's recipe layout, which JEI hands to a category to place a recipe's slots.
package mezz.jei.api.gui;

import mezz.jei.api.gui.ingredient.IGuiFluidStackGroup;
import mezz.jei.api.gui.ingredient.IGuiItemStackGroup;

public interface IRecipeLayout {
    IGuiItemStackGroup getItemStacks();

    IGuiFluidStackGroup getFluidStacks();
}
