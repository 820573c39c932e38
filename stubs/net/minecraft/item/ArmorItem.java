// Stand-in for Minecraft's armour item.
package net.minecraft.item;

import net.minecraft.inventory.EquipmentSlotType;

public class ArmorItem extends Item {
    private final EquipmentSlotType slot;

    protected final IArmorMaterial field_200882_e;

    public ArmorItem(EquipmentSlotType slot, Properties properties) {
        this(null, slot, properties);
    }

    public ArmorItem(IArmorMaterial material, EquipmentSlotType slot, Properties properties) {
        super(properties);
        this.field_200882_e = material;
        this.slot = slot;
    }

    public IArmorMaterial func_200880_d() {
        return field_200882_e;
    }

    /** getDamageReduceAmount */
    public int func_200881_e() {
        return field_200882_e == null ? 0 : field_200882_e.func_200902_b(slot);
    }

    public EquipmentSlotType func_185083_B_() {
        return slot;
    }
}
