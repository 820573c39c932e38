// Stand-in for Minecraft's player inventory: 36 main slots, the selected hotbar slot, four armour slots and the off hand, numbered in that order.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class PlayerInventory implements net.minecraft.inventory.IInventory {
    public final PlayerEntity field_70458_d;
    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
    /** The main, armour and off-hand lists, in that order. */
    public final java.util.List<NonNullList<ItemStack>> field_184440_g = java.util.List.of(field_70462_a, field_70460_b, field_184439_c);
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
        // 36 here, counting only the main slots; Minecraft's inventory reports all 41.
        return field_70462_a.size();
    }

    /** Slots 0 to 35 are the main inventory, 36 to 39 the armour from the feet up, 40 the off hand. */
    @Override
    public ItemStack func_70301_a(int index) {
        for (NonNullList<ItemStack> list : field_184440_g) {
            if (index < list.size()) return list.get(index);
            index -= list.size();
        }
        return ItemStack.field_190927_a;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        for (NonNullList<ItemStack> list : field_184440_g) {
            if (index < list.size()) {
                list.set(index, stack);
                return;
            }
            index -= list.size();
        }
    }

    public net.minecraft.util.text.ITextComponent func_145748_c_() {
        return new net.minecraft.util.text.TranslationTextComponent("container.inventory");
    }

    /** decrStackSize */
    public ItemStack func_70298_a(int index, int count) {
        // Only main slots here, so 36 and above throws; Minecraft reaches the armour and off hand
        // too.
        ItemStack s = field_70462_a.get(index);
        if (s.func_190926_b()) return ItemStack.field_190927_a;
        ItemStack taken = s.func_77946_l();
        taken.func_190920_e(Math.min(count, s.func_190916_E()));
        s.func_190918_g(taken.func_190916_E());
        if (s.func_190926_b()) field_70462_a.set(index, ItemStack.field_190927_a);
        return taken;
    }

    /** getFirstEmptyStack: -1 when full. */
    public int func_70447_i() {
        for (int i = 0; i < field_70462_a.size(); i++) if (field_70462_a.get(i).func_190926_b()) return i;
        return -1;
    }

    /** addItemStackToInventory: merges into matching stacks, then fills empty slots, a full stack at most in each; true if all of it fit. */
    public boolean func_70441_a(ItemStack stack) {
        if (stack.func_190926_b()) return false;
        for (ItemStack s : field_70462_a) {
            if (!s.func_190926_b() && s.func_77973_b() == stack.func_77973_b() && ItemStack.func_77970_a(s, stack) && s.func_190916_E() < s.func_77976_d()) {
                int moved = Math.min(stack.func_190916_E(), s.func_77976_d() - s.func_190916_E());
                s.func_190917_f(moved);
                stack.func_190918_g(moved);
                if (stack.func_190926_b()) return true;
            }
        }
        for (int free; !stack.func_190926_b() && (free = func_70447_i()) >= 0; ) {
            ItemStack part = stack.func_77946_l();
            part.func_190920_e(Math.min(stack.func_190916_E(), stack.func_77976_d()));
            field_70462_a.set(free, part);
            stack.func_190918_g(part.func_190916_E());
        }
        return stack.func_190926_b();
    }

    /** dropAllItems: every stack is dropped at the player's feet and its slot emptied. */
    public void func_70436_m() {
        for (NonNullList<ItemStack> list : field_184440_g) {
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).func_190926_b()) {
                    field_70458_d.func_71019_a(list.get(i), true);
                    list.set(i, ItemStack.field_190927_a);
                }
            }
        }
    }

    /** deleteStack: removes that very stack from the inventory. */
    public void func_184437_d(ItemStack stack) {
        for (NonNullList<ItemStack> list : field_184440_g) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) == stack) {
                    list.set(i, ItemStack.field_190927_a);
                    return;
                }
            }
        }
    }

    /** count: how many of the item the inventory holds. */
    public int func_213901_a(net.minecraft.item.Item item) {
        int n = 0;
        for (ItemStack s : field_70462_a) if (s.func_77973_b() == item) n += s.func_190916_E();
        return n;
    }
}
