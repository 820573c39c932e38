/*
 * Lays a straight line of one log state, chosen at pos, in a direction from func_176731_b with an
 * index from 0 to 3. The state's axis is turned to that direction when it has the property, and
 * the planned length is from 3 to 6.
 */
package lotr.common.world.gen.feature;

import java.util.Random;

import com.mojang.serialization.Codec;

import net.minecraft.block.BlockState;
import net.minecraft.block.RotatedPillarBlock;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.BlockStateProvidingFeatureConfig;
import net.minecraft.world.gen.feature.Feature;

/**
 * A log of 3 to 6 blocks lying on the ground in a random direction; it stops where the ground
 * ends or something is in the way.
 */
public class FallenLogFeature extends Feature<BlockStateProvidingFeatureConfig> {
	public FallenLogFeature(Codec<BlockStateProvidingFeatureConfig> codec) {
		super(codec);
	}

	@Override
	public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, BlockStateProvidingFeatureConfig config) {
		BlockState log = config.field_227268_a_.func_225574_a_(rand, pos);
		Direction dir = Direction.func_176731_b(rand.nextInt(4));
		if (log.func_235901_b_(RotatedPillarBlock.field_176298_M)) {
			log = log.func_206870_a(RotatedPillarBlock.field_176298_M, dir.func_176740_k());
		}
		int length = 3 + rand.nextInt(4);
		int placed = 0;
		BlockPos at = pos;
		// The run stops at the first position where func_175623_d is false, or true for its
		// func_177977_b neighbour, so a log can be shorter than planned; if no block is placed,
		// the feature reports failure.
		while (placed < length && world.func_175623_d(at) && !world.func_175623_d(at.func_177977_b())) {
			world.func_180501_a(at, log, 2);
			placed++;
			at = at.func_177972_a(dir);
		}
		return placed > 0;
	}
}
