// Stand-in for Minecraft's shulker box menu: 27 box slots above the player's inventory.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Inventory;

public class ShulkerBoxContainer extends Container {
    private final IInventory inventory;

    public ShulkerBoxContainer(int id, PlayerInventory playerInventory) {
        this(id, playerInventory, new Inventory(27));
    }

    public ShulkerBoxContainer(int id, PlayerInventory playerInventory, IInventory inventory) {
        // The type is null here, where Minecraft passes its shulker box type.
        super(null, id);
        this.inventory = inventory;
        for (int k = 0; k < 3; ++k) {
            for (int l = 0; l < 9; ++l) func_75146_a(new ShulkerBoxSlot(inventory, l + k * 9, 8 + l * 18, 18 + k * 18));
        }
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) func_75146_a(new Slot(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
        }
        for (int i = 0; i < 9; ++i) func_75146_a(new Slot(playerInventory, i, 8 + i * 18, 142));
    }

    @Override
    public boolean func_75145_c(PlayerEntity player) {
        // Always true here; Minecraft asks the inventory.
        return true;
    }
}
