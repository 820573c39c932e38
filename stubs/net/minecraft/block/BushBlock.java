// Stand-in for Minecraft's plant block: it stands only on grass, dirt or farmland.
package net.minecraft.block;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;

public class BushBlock extends Block {
    public BushBlock(Properties properties) {
        super(properties);
    }

    /** isValidGround */
    protected boolean func_200014_a_(BlockState state, IBlockReader world, BlockPos pos) {
        Block b = state.func_177230_c();
        // Unlike Minecraft, coarse dirt and podzol are not accepted as ground here.
        return b == Blocks.field_196658_i || b == Blocks.field_150346_d || b == Blocks.field_150458_ak;
    }

    @Override
    public boolean func_196260_a(BlockState state, IWorldReader world, BlockPos pos) {
        BlockPos below = pos.func_177977_b();
        return func_200014_a_(world.func_180495_p(below), world, below);
    }
}
