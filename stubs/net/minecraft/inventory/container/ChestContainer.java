// Stand-in for Minecraft's chest menu: rows of nine chest slots, then the player's inventory.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;

public class ChestContainer extends Container {
    private final IInventory inventory;

    public ChestContainer(ContainerType<?> type, int id, PlayerInventory playerInventory, IInventory inventory, int rows) {
        super(type, id);
        this.inventory = inventory;
        for (int i = 0; i < rows * 9; i++) func_75146_a(new Slot(inventory, i, 8 + i % 9 * 18, 18 + i / 9 * 18));
        for (int i = 0; i < 36; i++) func_75146_a(new Slot(playerInventory, i, 8 + i % 9 * 18, 103 + rows * 18 + i / 9 * 18));
    }

    public IInventory func_85151_d() {
        return inventory;
    }

    @Override
    public boolean func_75145_c(PlayerEntity player) {
        // Always true here; Minecraft asks the chest inventory whether the player may use it.
        return true;
    }
}
