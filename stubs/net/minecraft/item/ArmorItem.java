// Stand-in for Minecraft's armour item.
package net.minecraft.item;

import net.minecraft.inventory.EquipmentSlotType;

public class ArmorItem extends Item {
    private final EquipmentSlotType slot;

    public ArmorItem(EquipmentSlotType slot, Properties properties) {
        super(properties);
        this.slot = slot;
    }

    public EquipmentSlotType func_185083_B_() {
        return slot;
    }
}
