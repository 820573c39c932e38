// Stand-in for Minecraft's effect kinds.
package net.minecraft.potion;

public enum EffectType { BENEFICIAL, HARMFUL, NEUTRAL }
