// Stand-in for Minecraft's container slot: an index into an inventory.
package net.minecraft.inventory.container;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class Slot {
    public final IInventory field_75224_c;
    private final int index;
    public int field_75222_d;
    public final int field_75223_e;
    public final int field_75221_f;

    public Slot(IInventory inventory, int index, int x, int y) {
        this.field_75224_c = inventory;
        this.index = index;
        this.field_75223_e = x;
        this.field_75221_f = y;
    }

    public boolean func_75214_a(ItemStack stack) {
        return true;
    }

    public ItemStack func_75211_c() {
        return field_75224_c.func_70301_a(index);
    }

    public boolean func_75216_d() {
        return !func_75211_c().func_190926_b();
    }

    public void func_75215_d(ItemStack stack) {
        field_75224_c.func_70299_a(index, stack);
    }

    /** decrStackSize: takes up to the amount from the slot. */
    public ItemStack func_75209_a(int amount) {
        // This stub splits the stack itself, where Minecraft calls the inventory's own
        // decrStackSize, so an inventory that overrides that is bypassed.
        ItemStack stack = func_75211_c();
        if (stack.func_190926_b()) return ItemStack.field_190927_a;
        ItemStack taken = stack.func_77946_l();
        taken.func_190920_e(Math.min(amount, stack.func_190916_E()));
        stack.func_190918_g(taken.func_190916_E());
        if (stack.func_190926_b()) func_75215_d(ItemStack.field_190927_a);
        else func_75218_e();
        return taken;
    }

    public void func_75218_e() {
        field_75224_c.func_70296_d();
    }

    public boolean func_82869_a(net.minecraft.entity.player.PlayerEntity player) {
        return true;
    }

    /** onTake */
    public ItemStack func_190901_a(net.minecraft.entity.player.PlayerEntity player, ItemStack stack) {
        func_75218_e();
        return stack;
    }

    public int getSlotIndex() {
        return index;
    }
}
