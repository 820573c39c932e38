// Stand-in for Minecraft's crafting grid: a width-by-height inventory whose every change tells its menu.
package net.minecraft.inventory;

import net.minecraft.inventory.container.Container;

public class CraftingInventory extends Inventory {
    private final Container menu;
    private final int width;
    private final int height;

    public CraftingInventory(Container menu, int width, int height) {
        super(width * height);
        this.menu = menu;
        this.width = width;
        this.height = height;
    }

    /** getWidth */
    public int func_174922_i() {
        return width;
    }

    /** getHeight */
    public int func_174923_h() {
        return height;
    }

    /** markDirty: the menu hears that its grid changed (onCraftMatrixChanged). */
    @Override
    public void func_70296_d() {
        menu.func_75130_a(this);
    }
}
