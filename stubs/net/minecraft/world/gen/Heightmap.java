// Stand-in for Minecraft's heightmaps (only the type the mod names), read from the blocks themselves.
package net.minecraft.world.gen;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

public class Heightmap {
    public enum Type { WORLD_SURFACE_WG }

    /** One above the highest block of the column that is not air, 0 for an empty column. */
    public static int height(IBlockReader blocks, int x, int z) {
        for (int y = 255; y >= 0; y--) {
            if (!blocks.func_180495_p(new BlockPos(x, y, z)).func_196958_f()) return y + 1;
        }
        return 0;
    }
}
