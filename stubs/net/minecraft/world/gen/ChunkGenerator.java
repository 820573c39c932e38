// Stand-in for Minecraft's chunk generator: its terrain is the blocks of a generation region.
package net.minecraft.world.gen;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

public class ChunkGenerator {
    private final IBlockReader terrain;

    public ChunkGenerator(IBlockReader terrain) {
        this.terrain = terrain;
    }

    /** getHeight: one above the highest block of the column that is not air, 0 for an empty column. */
    public int func_222529_a(int x, int z, Heightmap.Type type) {
        for (int y = 255; y >= 0; y--) {
            if (!terrain.func_180495_p(new BlockPos(x, y, z)).func_196958_f()) return y + 1;
        }
        return 0;
    }

    /** getColumnSample: the blocks of the column at x, z. */
    public IBlockReader func_230348_a_(int x, int z) {
        WorldGenRegion column = new WorldGenRegion();
        for (int y = 0; y < 256; y++) {
            column.func_180501_a(new BlockPos(x, y, z), terrain.func_180495_p(new BlockPos(x, y, z)), 2);
        }
        return column;
    }
}
