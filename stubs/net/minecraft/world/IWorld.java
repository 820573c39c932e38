// Stand-in for Minecraft's world interface.
package net.minecraft.world;

public interface IWorld {
    boolean func_201670_d();
}
