// Stand-in for Minecraft's saving and loading of an item list as "Items".
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.NonNullList;

public class ItemStackHelper {
    public static CompoundNBT func_191282_a(CompoundNBT nbt, NonNullList<ItemStack> items) {
        ListNBT list = new ListNBT();
        for (int i = 0; i < items.size(); i++) {
            if (!items.get(i).func_190926_b()) {
                CompoundNBT entry = new CompoundNBT();
                // The slot number is stored here as an int; Minecraft stores it as a byte and
                // reads it back masked to 0-255.
                entry.func_74768_a("Slot", i);
                items.get(i).func_77955_b(entry);
                list.add(entry);
            }
        }
        nbt.func_218657_a("Items", list);
        return nbt;
    }

    public static void func_191283_b(CompoundNBT nbt, NonNullList<ItemStack> items) {
        ListNBT list = nbt.func_150295_c("Items", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundNBT entry = list.func_150305_b(i);
            int slot = entry.func_74762_e("Slot");
            if (slot >= 0 && slot < items.size()) items.set(slot, ItemStack.func_199557_a(entry));
        }
    }
}
