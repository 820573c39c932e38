// Stand-in for Minecraft's armour material: its defence, toughness, enchantability, equip sound and repair ingredient.
package net.minecraft.item;

import net.minecraft.inventory.EquipmentSlotType;

public interface IArmorMaterial {
    /** getDamageReductionAmount */
    int func_200902_b(EquipmentSlotType slot);

    /** getToughness */
    float func_200901_e();

    /** getDurability */
    int func_200896_a(EquipmentSlotType slot);

    /** getEnchantability */
    int func_200900_a();

    /** getSoundEvent: played when a piece is put on. */
    net.minecraft.util.SoundEvent func_200899_b();

    /** getRepairMaterial */
    net.minecraft.item.crafting.Ingredient func_200898_c();

    /** getName */
    String func_200897_d();
}
