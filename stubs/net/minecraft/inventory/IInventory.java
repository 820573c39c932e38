// Stand-in for Minecraft's inventory interface.
package net.minecraft.inventory;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;

public interface IInventory {
    int func_70302_i_();

    ItemStack func_70301_a(int index);

    void func_70299_a(int index, ItemStack stack);

    default void func_70296_d() {
    }

    /** isUsableByPlayer: a plain inventory is always usable. */
    default boolean func_70300_a(PlayerEntity player) {
        return true;
    }

    default void func_174888_l() {
        for (int i = 0; i < func_70302_i_(); i++) func_70299_a(i, ItemStack.field_190927_a);
    }
}
