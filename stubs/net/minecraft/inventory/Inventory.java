// Stand-in for Minecraft's simple inventory: a fixed list of stacks; every change marks it dirty.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class Inventory implements IInventory {
    private final NonNullList<ItemStack> items;

    public Inventory(int size) {
        items = NonNullList.func_191197_a(size, ItemStack.field_190927_a);
    }

    @Override
    public int func_70302_i_() {
        return items.size();
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return items.get(index);
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        items.set(index, stack);
        func_70296_d();
    }

    @Override
    public void func_174888_l() {
        for (int i = 0; i < items.size(); i++) items.set(i, ItemStack.field_190927_a);
        func_70296_d();
    }
}
