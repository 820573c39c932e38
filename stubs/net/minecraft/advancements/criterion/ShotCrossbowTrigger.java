// Stand-in for Minecraft's shot-crossbow advancement trigger: the crossbows each player shot.
package net.minecraft.advancements.criterion;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;

public class ShotCrossbowTrigger {
    /**
     * Empty here; Minecraft grants matching criteria.
     */
    public void func_215111_a(ServerPlayerEntity player, ItemStack crossbow) {
    }
}
