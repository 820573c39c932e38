// Stand-in for Minecraft's player inventory: 36 main slots and the selected hotbar slot.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class PlayerInventory implements net.minecraft.inventory.IInventory {
    public final PlayerEntity field_70458_d;
    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
    public int field_70461_c;

    public PlayerInventory(PlayerEntity player) {
        this.field_70458_d = player;
    }

    private ItemStack cursor = ItemStack.field_190927_a;

    public void func_70437_b(ItemStack stack) {
        cursor = stack;
    }

    public ItemStack func_70445_o() {
        return cursor;
    }

    public ItemStack func_70448_g() {
        return field_70462_a.get(field_70461_c);
    }

    @Override
    public int func_70302_i_() {
        return field_70462_a.size();
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return field_70462_a.get(index);
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        field_70462_a.set(index, stack);
    }

    public boolean func_70441_a(ItemStack stack) {
        for (int i = 0; i < field_70462_a.size(); i++) {
            if (field_70462_a.get(i).func_190926_b()) {
                field_70462_a.set(i, stack);
                return true;
            }
        }
        return false;
    }
}
