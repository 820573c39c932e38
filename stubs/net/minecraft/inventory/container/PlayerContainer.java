// Stand-in for Minecraft's player inventory menu: the player's slots.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;

public class PlayerContainer extends Container {
    public PlayerContainer(PlayerInventory inventory, PlayerEntity player) {
        super(null, 0);
        for (int i = 0; i < 36; i++) func_75146_a(new Slot(inventory, i, 8 + i % 9 * 18, 84 + i / 9 * 18));
    }

    @Override
    public boolean func_75145_c(PlayerEntity player) {
        return true;
    }
}
