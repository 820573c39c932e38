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
        // The stack is not trimmed to the inventory's stack limit, as Minecraft trims it.
        items.set(index, stack);
        // Marking dirty notifies nothing here; Minecraft's simple inventory tells its listeners.
        func_70296_d();
    }

    /** addItem: merges into matching stacks, then fills empty slots; returns what did not fit. */
    public ItemStack func_174894_a(ItemStack stack) {
        ItemStack rest = stack.func_77946_l();
        for (int i = 0; i < items.size() && !rest.func_190926_b(); i++) {
            ItemStack s = items.get(i);
            if (!s.func_190926_b() && s.func_77973_b() == rest.func_77973_b() && ItemStack.func_77970_a(s, rest)) {
                int moved = Math.min(rest.func_190916_E(), s.func_77976_d() - s.func_190916_E());
                s.func_190917_f(moved);
                rest.func_190918_g(moved);
            }
        }
        for (int i = 0; i < items.size() && !rest.func_190926_b(); i++) {
            if (items.get(i).func_190926_b()) {
                items.set(i, rest);
                rest = ItemStack.field_190927_a;
            }
        }
        func_70296_d();
        return rest.func_190926_b() ? ItemStack.field_190927_a : rest;
    }

    /** canAddItem */
    public boolean func_233541_b_(ItemStack stack) {
        for (ItemStack s : items) {
            if (s.func_190926_b() || (s.func_77973_b() == stack.func_77973_b() && ItemStack.func_77970_a(s, stack) && s.func_190916_E() < s.func_77976_d())) return true;
        }
        return false;
    }

    /** Removes up to the count of the item; returns what was removed. */
    public ItemStack func_223374_a(net.minecraft.item.Item item, int count) {
        ItemStack removed = new ItemStack(item, 0);
        for (int i = items.size() - 1; i >= 0 && removed.func_190916_E() < count; i--) {
            ItemStack s = items.get(i);
            if (s.func_77973_b() == item) {
                int take = Math.min(count - removed.func_190916_E(), s.func_190916_E());
                s.func_190918_g(take);
                removed.func_190917_f(take);
                if (s.func_190926_b()) items.set(i, ItemStack.field_190927_a);
            }
        }
        func_70296_d();
        return removed;
    }

    @Override
    public void func_174888_l() {
        for (int i = 0; i < items.size(); i++) items.set(i, ItemStack.field_190927_a);
        func_70296_d();
    }
}
