/*
 * Places a single feature by drawing one weighted entry from its config and running that
 * configured feature at the given position. The placement's result is returned as this feature's
 * result.
 */
package lotr.common.world.gen.feature;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.Feature;

/**
 * Places one feature of its weighted list, picked by weight.
 */
public class WeightedRandomFeature extends Feature<WeightedRandomFeatureConfig> {
	public WeightedRandomFeature() {
		super(WeightedRandomFeatureConfig.CODEC);
	}

	@Override
	public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, WeightedRandomFeatureConfig config) {
		// The same Random picks the entry and is passed on, so the pick and the placement share
		// one sequence of draws.
		return config.getRandomFeature(rand).func_242765_a(world, generator, rand, pos);
	}
}
