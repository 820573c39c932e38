/*
 * Places a ball of blocks centred on pos, with its width drawn uniformly from the config's
 * inclusive range, and each block is taken from the state provider at its own position. Nothing is
 * placed when func_175623_d is true for the position returned by func_177977_b.
 */
package lotr.common.world.gen.feature;

import java.util.Random;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.blockstateprovider.BlockStateProvider;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.IFeatureConfig;

/**
 * A round boulder resting on solid ground, its width between the configured minimum and maximum.
 */
public class BoulderFeature extends Feature<BoulderFeature.Config> {
	public BoulderFeature() {
		super(Config.CODEC);
	}

	@Override
	public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, Config config) {
		if (world.func_175623_d(pos.func_177977_b())) {
			return false;
		}
		// nextInt needs a positive bound, so maxWidth must be at least minWidth; a width of 5
		// gives a radius of 2.5, a loop bound of 3, and a sphere test against 6.25.
		int width = config.minWidth + rand.nextInt(config.maxWidth - config.minWidth + 1);
		float radius = width / 2F;
		int r = (int) Math.ceil(radius);
		for (int x = -r; x <= r; x++) {
			for (int y = -r; y <= r; y++) {
				for (int z = -r; z <= r; z++) {
					if (x * x + y * y + z * z <= radius * radius) {
						BlockPos at = pos.func_177982_a(x, y, z);
						world.func_180501_a(at, config.stateProvider.func_225574_a_(rand, at), 4);
					}
				}
			}
		}
		return true;
	}

	public static class Config implements IFeatureConfig {
		/**
		 * Nested pairs map the three fields to the keys state_provider, min_width and max_width.
		 */
		public static final Codec<Config> CODEC = Codec.pair(BlockStateProvider.field_236796_a_.fieldOf("state_provider").codec(), Codec.pair(Codec.INT.fieldOf("min_width").codec(), Codec.INT.fieldOf("max_width").codec()))
			.xmap(p -> new Config(p.getFirst(), p.getSecond().getFirst(), p.getSecond().getSecond()), c -> Pair.of(c.stateProvider, Pair.of(c.minWidth, c.maxWidth)));

		final BlockStateProvider stateProvider;
		final int minWidth;
		final int maxWidth;

		public Config(BlockStateProvider stateProvider, int minWidth, int maxWidth) {
			this.stateProvider = stateProvider;
			this.minWidth = minWidth;
			this.maxWidth = maxWidth;
		}
	}
}
