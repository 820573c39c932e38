/*
 * Hangs extra leaves under a tree's canopy: for each leaf position that passes a check on the
 * block beneath it and a one-in-three roll, a copy of that leaf state is placed one block lower.
 * The new positions go into a set and are then merged into both the leaf list and the decoration
 * set. The second loop therefore covers the hung leaves as well as the originals.
 */
package lotr.common.world.gen.tree;

import com.mojang.serialization.Codec;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;

import lotr.common.block.MirkOakLeavesBlock;

import net.minecraft.block.BlockState;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.feature.TreeFeature;
import net.minecraft.world.gen.treedecorator.TreeDecorator;
import net.minecraft.world.gen.treedecorator.TreeDecoratorType;

public class MirkOakLeavesGrowthDecorator extends TreeDecorator {
	/**
	 * The decorator has no fields, so its codec stores nothing and decodes to a new instance.
	 */
	public static final Codec<MirkOakLeavesGrowthDecorator> CODEC = Codec.unit(MirkOakLeavesGrowthDecorator::new);

	@Override
	public void func_225576_a_(ISeedReader world, Random rand, List<BlockPos> trunk, List<BlockPos> leaves, Set<BlockPos> decoSet, MutableBoundingBox bb) {
		// A set, so a position reached twice is merged into the lists only once.
		Set<BlockPos> addedLeavesPositions = new HashSet<>();
		for (Iterator iterator = leaves.iterator(); iterator.hasNext();) {
			BlockPos leavesPos = (BlockPos)iterator.next();
			// The check below raises this to at most 1, so the inner loop places at most one
			// block.
			int leavesBelow = 0;
			if (world.func_175623_d(leavesPos.func_177977_b()) && rand.nextInt(3) == 0) {
				leavesBelow++;
			}
			if (leavesBelow > 0) {
				BlockState leafState = world.func_180495_p(leavesPos);
				BlockPos.Mutable hangingPos = new BlockPos.Mutable().func_189533_g(leavesPos);
				for (int i = 0; i < leavesBelow; i++) {
					hangingPos.func_189536_c(Direction.DOWN);
					// Placement is skipped wherever TreeFeature.func_236404_a_ returns false.
					if (TreeFeature.func_236404_a_(world, hangingPos)) {
						func_227423_a_(world, hangingPos.func_185334_h(), leafState, addedLeavesPositions, bb);
					}
				}
			}
		}
		// This merge must come before the refresh loop so that loop also reaches the new
		// positions.
		leaves.addAll(addedLeavesPositions);
		decoSet.addAll(addedLeavesPositions);
		// Refresh each mirk oak leaves block against the block now below it
		for (Iterator iterator = leaves.iterator(); iterator.hasNext();) {
			BlockPos leavesPos = (BlockPos)iterator.next();
			BlockState leafState = world.func_180495_p(leavesPos);
			if (leafState.func_177230_c() instanceof MirkOakLeavesBlock) {
				BlockPos belowLeavesPos = leavesPos.func_177977_b();
				// The block below may now be a hung leaf placed in the first loop.
				leafState = leafState.func_196956_a(Direction.DOWN, world.func_180495_p(belowLeavesPos), world, leavesPos, belowLeavesPos);
				world.func_180501_a(leavesPos, leafState, 2);
			}
		}
	}

	@Override
	protected TreeDecoratorType<?> func_230380_a_() {
		// Returns the matching type constant from LOTRTreeDecorators.
		return LOTRTreeDecorators.MIRK_OAK_LEAVES_GROWTH;
	}
}
