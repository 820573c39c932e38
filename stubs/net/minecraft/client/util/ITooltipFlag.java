// Stand-in for Minecraft's tooltip flag.
package net.minecraft.client.util;

public interface ITooltipFlag {
    boolean func_194127_a();
}
