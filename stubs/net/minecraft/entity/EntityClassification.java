// Stand-in for Minecraft's entity spawn groups.
package net.minecraft.entity;

public enum EntityClassification { MONSTER, CREATURE, AMBIENT, WATER_CREATURE, WATER_AMBIENT, MISC }
