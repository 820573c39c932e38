// Stand-in for Minecraft's sapling tree: the feature a sapling grows into, placed where the sapling stood.
package net.minecraft.block.trees;

import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.server.ServerWorld;

public abstract class Tree {
    /** getTreeFeature: the tree to grow; flowers nearby may give one with bees. */
    protected abstract ConfiguredFeature<?, ?> func_225546_b_(Random rand, boolean flowersNearby);

    /** attemptGrowTree: the sapling makes way for the tree, and comes back if it cannot grow. */
    public boolean func_230339_a_(ServerWorld world, ChunkGenerator generator, BlockPos pos, BlockState state, Random rand) {
        // Always asks with no flowers nearby, where Minecraft checks for them.
        ConfiguredFeature<?, ?> feature = func_225546_b_(rand, false);
        if (feature == null) return false;
        world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 4);
        if (feature.func_242765_a(world, generator, rand, pos)) return true;
        world.func_180501_a(pos, state, 4);
        return false;
    }
}
