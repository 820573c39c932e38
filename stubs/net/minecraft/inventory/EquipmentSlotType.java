// Stand-in for Minecraft's equipment slots.
package net.minecraft.inventory;

public enum EquipmentSlotType { MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD }
