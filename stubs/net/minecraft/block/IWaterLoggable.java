// Stand-in for Minecraft's marker of blocks that can hold water.
package net.minecraft.block;

public interface IWaterLoggable {
}
