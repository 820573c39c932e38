// Stand-in for Minecraft's one-slot crafting result inventory.
package net.minecraft.inventory;

import net.minecraft.entity.player.PlayerEntity;

public class CraftResultInventory extends Inventory {
    public CraftResultInventory() {
        super(1);
    }

    /** awardUsedRecipes: no recipe book here. */
    public void func_201560_d(PlayerEntity player) {
    }
}
