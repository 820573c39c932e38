// Stand-in for Minecraft's listener of container changes.
package net.minecraft.inventory.container;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public interface IContainerListener {
    void func_71110_a(Container container, NonNullList<ItemStack> items);

    void func_71111_a(Container container, int slot, ItemStack stack);

    void func_71112_a(Container container, int property, int value);
}
