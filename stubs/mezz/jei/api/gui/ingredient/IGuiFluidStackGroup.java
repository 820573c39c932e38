// Stand-in for JEI's fluid slots of a recipe layout.
package mezz.jei.api.gui.ingredient;

public interface IGuiFluidStackGroup {
    void init(int slotIndex, boolean input, int xPosition, int yPosition);
}
