// Stand-in for Minecraft's sapling: it grows in two stages, the second growing its tree.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.trees.Tree;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class SaplingBlock extends BushBlock implements IGrowable {
    public static final IntegerProperty field_176479_b = IntegerProperty.func_177719_a("stage", 0, 1);
    private final Tree tree;

    public SaplingBlock(Tree tree, Properties properties) {
        super(properties);
        this.tree = tree;
        func_180632_j(field_176227_L.func_177621_b().func_206870_a(field_176479_b, 0));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(field_176479_b);
    }

    /** placeTree */
    public void func_226942_a_(ServerWorld world, BlockPos pos, BlockState state, Random rand) {
        if (state.func_177229_b(field_176479_b) == 0) world.func_180501_a(pos, state.func_206870_a(field_176479_b, 1), 4);
        else tree.func_230339_a_(world, null, pos, state, rand);
    }

    @Override
    public boolean func_176473_a(IBlockReader world, BlockPos pos, BlockState state, boolean isClient) {
        return true;
    }

    @Override
    public boolean func_180670_a(World world, Random rand, BlockPos pos, BlockState state) {
        // Bone meal always succeeds in this stub, unlike Minecraft's 45% chance per use.
        return true;
    }

    @Override
    public void func_225535_a_(ServerWorld world, Random rand, BlockPos pos, BlockState state) {
        func_226942_a_(world, pos, state, rand);
    }
}
