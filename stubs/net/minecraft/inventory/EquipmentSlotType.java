// Stand-in for Minecraft's equipment slots.
package net.minecraft.inventory;

public enum EquipmentSlotType {
    MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD;

    public String func_188450_d() {
        return name().toLowerCase();
    }
}
