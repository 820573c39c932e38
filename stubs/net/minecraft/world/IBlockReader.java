// Stand-in for Minecraft's read access to blocks.
package net.minecraft.world;

import net.minecraft.block.BlockState;
import net.minecraft.fluid.FluidState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

public interface IBlockReader {
    BlockState func_180495_p(BlockPos pos);

    FluidState func_204610_c(BlockPos pos);

    TileEntity func_175625_s(BlockPos pos);
}
