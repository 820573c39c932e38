// Stand-in for Minecraft's causes of entity movement.
package net.minecraft.entity;

public enum MoverType { SELF, PLAYER, PISTON, SHULKER_BOX, SHULKER }
