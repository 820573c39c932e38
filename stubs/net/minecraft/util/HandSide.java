// Stand-in for Minecraft's main hand sides.
package net.minecraft.util;

public enum HandSide { LEFT, RIGHT }
