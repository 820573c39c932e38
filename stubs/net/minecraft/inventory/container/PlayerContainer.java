// Stand-in for Minecraft's player inventory menu: the player's 36 slots, then the armour slots from the head down, each taking only armour for it.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;

public class PlayerContainer extends Container {
    public PlayerContainer(PlayerInventory inventory, PlayerEntity player) {
        super(null, 0);
        // Minecraft's menu puts crafting and armour slots first, offhand last.
        for (int i = 0; i < 36; i++) func_75146_a(new Slot(inventory, i, 8 + i % 9 * 18, 84 + i / 9 * 18));
        for (int i = 0; i < 4; i++) {
            net.minecraft.inventory.EquipmentSlotType slot = net.minecraft.inventory.EquipmentSlotType.values()[5 - i];
            func_75146_a(new Slot(inventory, 39 - i, 8, 8 + i * 18) {
                @Override
                public boolean func_75214_a(net.minecraft.item.ItemStack stack) {
                    return stack.func_77973_b() instanceof net.minecraft.item.ArmorItem armour && armour.func_185083_B_() == slot;
                }
            });
        }
    }

    @Override
    public boolean func_75145_c(PlayerEntity player) {
        return true;
    }
}
