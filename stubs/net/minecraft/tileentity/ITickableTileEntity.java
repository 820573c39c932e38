// Stand-in for Minecraft's tile entity that ticks.
package net.minecraft.tileentity;

public interface ITickableTileEntity {
    void func_73660_a();
}
