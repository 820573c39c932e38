// Stand-in for Minecraft's hopper helpers that find and fill inventories.
package net.minecraft.tileentity;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class HopperTileEntity {
    /** getInventoryAtPosition: the inventory tile entity at the position, or null. */
    public static IInventory func_195484_a(World world, BlockPos pos) {
        // Only tile entities count; Minecraft also finds inventory entities there and joins double
        // chests.
        return world.func_175625_s(pos) instanceof IInventory inv ? inv : null;
    }

    /** putStackInInventoryAllSlots: merges into matching stacks, then fills empty slots; returns what is left. */
    public static ItemStack func_174918_a(IInventory source, IInventory destination, ItemStack stack, Direction direction) {
        for (int i = 0; i < destination.func_70302_i_() && !stack.func_190926_b(); i++) {
            ItemStack slot = destination.func_70301_a(i);
            if (slot.func_190926_b()) {
                destination.func_70299_a(i, stack.func_77946_l());
                stack = ItemStack.field_190927_a;
            } else if (slot.func_77973_b() == stack.func_77973_b() && !slot.func_77942_o() && !stack.func_77942_o() && slot.func_190916_E() < slot.func_77976_d()) {
                int moved = Math.min(stack.func_190916_E(), slot.func_77976_d() - slot.func_190916_E());
                slot.func_190917_f(moved);
                stack = stack.func_77946_l();
                stack.func_190918_g(moved);
            }
        }
        return stack.func_190926_b() ? ItemStack.field_190927_a : stack;
    }
}
