// Stand-in for JEI's item slots of a recipe layout: slots are placed, then filled from the recipe's ingredients.
package mezz.jei.api.gui.ingredient;

import mezz.jei.api.ingredients.IIngredients;

public interface IGuiItemStackGroup {
    void init(int slotIndex, boolean input, int xPosition, int yPosition);

    void set(IIngredients ingredients);
}
