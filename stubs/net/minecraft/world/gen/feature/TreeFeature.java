// Stand-in for Minecraft's tree feature: a straight trunk of the trunk block and a round crown of leaves, then its decorators; and its check for space a tree may grow into.
package net.minecraft.world.gen.feature;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.treedecorator.TreeDecorator;

public class TreeFeature extends Feature<BaseTreeFeatureConfig> {
    public TreeFeature() {
        super(null);
    }

    /** isAirOrLeavesAt */
    public static boolean func_236404_a_(IBlockReader world, BlockPos pos) {
        BlockState state = world.func_180495_p(pos);
        return state.func_196958_f() || state.func_185904_a() == Material.field_151584_j;
    }

    /** The trunk stands on grass or dirt and needs air or leaves all the way up; the leaves fill only air around its top; the decorators get the trunk and leaves placed. */
    @Override
    public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, BaseTreeFeatureConfig config) {
        Block ground = world.func_180495_p(pos.func_177977_b()).func_177230_c();
        if (ground != Blocks.field_196658_i && ground != Blocks.field_150346_d) return false;
        int height = config.trunkPlacer.height(rand);
        for (int y = 0; y < height; y++) {
            if (!func_236404_a_(world, pos.func_177982_a(0, y, 0))) return false;
        }
        List<BlockPos> trunk = new ArrayList<>(), leaves = new ArrayList<>();
        int radius = config.foliagePlacer.radius(rand);
        for (int dy = -2; dy <= 1; dy++) {
            int r = dy < 0 ? radius : radius - 1;
            for (int dx = -r; dx <= r; dx++) {
                for (int dz = -r; dz <= r; dz++) {
                    BlockPos leaf = pos.func_177982_a(dx, height + dy, dz);
                    if (dx * dx + dz * dz <= r * r + 1 && world.func_175623_d(leaf)) {
                        world.func_180501_a(leaf, config.leavesProvider.func_225574_a_(rand, leaf), 19);
                        leaves.add(leaf);
                    }
                }
            }
        }
        for (int y = 0; y < height; y++) {
            BlockPos log = pos.func_177982_a(0, y, 0);
            world.func_180501_a(log, config.trunkProvider.func_225574_a_(rand, log), 19);
            trunk.add(log);
        }
        // This box spans only the trunk column; Minecraft's box also takes in every leaf placed.
        MutableBoundingBox box = new MutableBoundingBox(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), pos.func_177958_n(), pos.func_177956_o() + height, pos.func_177952_p());
        for (TreeDecorator decorator : config.decorators) decorator.func_225576_a_(world, rand, trunk, leaves, new HashSet<>(), box);
        return true;
    }
}
