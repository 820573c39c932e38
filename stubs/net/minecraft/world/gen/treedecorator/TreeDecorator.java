// Stand-in for Minecraft's tree decorator: runs on a grown tree's trunk and leaves positions.
package net.minecraft.world.gen.treedecorator;

import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.ISeedReader;

public abstract class TreeDecorator {
    public abstract void func_225576_a_(ISeedReader world, Random rand, List<BlockPos> trunk, List<BlockPos> leaves, Set<BlockPos> decoSet, MutableBoundingBox bb);

    protected abstract TreeDecoratorType<?> func_230380_a_();

    /** Sets the block, records its position and grows the tree's box over it. */
    protected void func_227423_a_(ISeedReader world, BlockPos pos, BlockState state, Set<BlockPos> set, MutableBoundingBox bb) {
        world.func_180501_a(pos, state, 19);
        set.add(pos);
        bb.func_78888_b(new MutableBoundingBox(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()));
    }
}
