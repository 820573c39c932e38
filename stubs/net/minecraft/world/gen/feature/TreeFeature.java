// Stand-in for Minecraft's tree feature: only its check for space a tree may grow into.
package net.minecraft.world.gen.feature;

import net.minecraft.block.BlockState;
import net.minecraft.block.material.Material;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

public class TreeFeature {
    /** isAirOrLeavesAt */
    public static boolean func_236404_a_(IBlockReader world, BlockPos pos) {
        BlockState state = world.func_180495_p(pos);
        return state.func_196958_f() || state.func_185904_a() == Material.field_151584_j;
    }
}
