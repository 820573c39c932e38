// Stand-in for Minecraft's action result kinds.
package net.minecraft.util;

public enum ActionResultType { SUCCESS, CONSUME, PASS, FAIL }
