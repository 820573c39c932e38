// Stand-in for Minecraft's read access to a world.
package net.minecraft.world;

public interface IWorldReader extends IBlockReader {
    boolean func_226668_i_(net.minecraft.entity.Entity entity);
}
