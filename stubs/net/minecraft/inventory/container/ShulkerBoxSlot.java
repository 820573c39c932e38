// Stand-in for Minecraft's shulker box slot: a shulker box cannot go inside another.
package net.minecraft.inventory.container;

import net.minecraft.block.Block;
import net.minecraft.block.ShulkerBoxBlock;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class ShulkerBoxSlot extends Slot {
    public ShulkerBoxSlot(IInventory inventory, int index, int x, int y) {
        super(inventory, index, x, y);
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        return !(Block.func_149634_a(stack.func_77973_b()) instanceof ShulkerBoxBlock);
    }
}
