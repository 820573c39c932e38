// Stand-in for Minecraft's armour item.
package net.minecraft.item;

import net.minecraft.inventory.EquipmentSlotType;

public class ArmorItem extends Item {
    private final EquipmentSlotType slot;

    private final IArmorMaterial material;

    public ArmorItem(EquipmentSlotType slot, Properties properties) {
        this(null, slot, properties);
    }

    public ArmorItem(IArmorMaterial material, EquipmentSlotType slot, Properties properties) {
        super(properties);
        this.material = material;
        this.slot = slot;
    }

    public IArmorMaterial func_200880_d() {
        return material;
    }

    /** getDamageReduceAmount */
    public int func_200881_e() {
        return material == null ? 0 : material.func_200902_b(slot);
    }

    public EquipmentSlotType func_185083_B_() {
        return slot;
    }
}
