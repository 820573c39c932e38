// Stand-in for Minecraft's crafting result slot: nothing is put in; taking the result uses up one item of each filled grid slot.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.CraftingInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class CraftingResultSlot extends Slot {
    private final CraftingInventory grid;

    public CraftingResultSlot(PlayerEntity player, CraftingInventory grid, IInventory result, int index, int x, int y) {
        super(result, index, x, y);
        this.grid = grid;
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        return false;
    }

    /** onTake */
    @Override
    public ItemStack func_190901_a(PlayerEntity player, ItemStack stack) {
        // Container items such as buckets are not left behind here, unlike Minecraft.
        for (int i = 0; i < grid.func_70302_i_(); i++) {
            ItemStack used = grid.func_70301_a(i);
            if (used.func_190926_b()) continue;
            used.func_190918_g(1);
            grid.func_70299_a(i, used.func_190926_b() ? ItemStack.field_190927_a : used);
        }
        return stack;
    }
}
