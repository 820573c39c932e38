// Stand-in for Minecraft's armour material: its defence and toughness.
package net.minecraft.item;

import net.minecraft.inventory.EquipmentSlotType;

public interface IArmorMaterial {
    /** getDamageReductionAmount */
    int func_200902_b(EquipmentSlotType slot);

    /** getToughness */
    float func_200901_e();

    /** getDurability */
    int func_200896_a(EquipmentSlotType slot);

    /** getName */
    String func_200897_d();
}
