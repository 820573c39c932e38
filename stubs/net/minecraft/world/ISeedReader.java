// Stand-in for Minecraft's world as world generation sees it: read and set blocks.
package net.minecraft.world;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;

public interface ISeedReader extends IWorld, IBlockReader {
    /** isAirBlock */
    default boolean func_175623_d(BlockPos pos) {
        return func_180495_p(pos).func_196958_f();
    }

    /** setBlockState with update flags; true if the block was set. */
    boolean func_180501_a(BlockPos pos, BlockState state, int flags);
}
