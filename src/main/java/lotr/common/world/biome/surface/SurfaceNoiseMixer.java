package lotr.common.world.biome.surface;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Supplier;
import java.util.stream.IntStream;

import com.mojang.datafixers.util.Pair;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.util.SharedSeedRandom;
import net.minecraft.world.gen.PerlinNoiseGenerator;

/**
 * Swaps surface blocks where a noise is high: the first condition that passes at a column gives the
 * block. Conditions with the same noise index read the same noise.
 */
public class SurfaceNoiseMixer {
	/**
	 * Order matters: a condition earlier in the list shadows every later one wherever both pass.
	 */
	private final List<Condition> conditions;

	private SurfaceNoiseMixer(List<Condition> conditions) {
		this.conditions = conditions;
	}

	public static SurfaceNoiseMixer createNoiseMixer(Condition... conditions) {
		// List.of copies the array and rejects a null condition, so the list cannot change after
		// creation.
		return new SurfaceNoiseMixer(List.of(conditions));
	}

	/** The block for the column at x, z (the top block if top), or null if no condition passes. */
	public BlockState getMixedState(int x, int z, boolean top, Random rand) {
		for (Condition condition : conditions) {
			// A top-only condition is skipped below the top block even where its noise passes,
			// letting a later condition answer there.
			if ((top || !condition.topOnly) && condition.passes(x, z)) {
				return condition.pickState(rand);
			}
		}
		return null;
	}

	public static class Condition {
		private PerlinNoiseGenerator noise;
		private double largeScale;
		private double smallScale;
		private double threshold;
		private final List<Pair<BlockState, Integer>> states = new ArrayList<>();
		private boolean topOnly;

		public static Condition conditionBuilder() {
			return new Condition();
		}

		public Condition noiseIndex(int index) {
			// Seeded from the index alone, not the world seed, so a given index gives the same
			// pattern in every world. This must be called before the condition is used, or passes
			// throws.
			noise = new PerlinNoiseGenerator(new SharedSeedRandom(index), IntStream.rangeClosed(0, 0));
			return this;
		}

		/** The noise is read at both scales of the coordinates and the two values summed. */
		public Condition scales(double large, double small) {
			largeScale = large;
			smallScale = small;
			return this;
		}

		public Condition threshold(double threshold) {
			this.threshold = threshold;
			return this;
		}

		/**
		 * Weight 1, so calling this twice gives two equally likely blocks.
		 */
		public Condition state(Block block) {
			states.add(Pair.of(block.func_176223_P(), 1));
			return this;
		}

		public Condition state(Supplier<? extends Block> block) {
			// The supplier is read at once, so the block must already exist when the condition is
			// built.
			return state(block.get());
		}

		/** Two blocks, each picked in proportion to its weight. */
		public Condition states(Block first, int firstWeight, Block second, int secondWeight) {
			states.add(Pair.of(first.func_176223_P(), firstWeight));
			states.add(Pair.of(second.func_176223_P(), secondWeight));
			return this;
		}

		public Condition topOnly() {
			topOnly = true;
			return this;
		}

		private boolean passes(int x, int z) {
			// A scale of 0 reads the noise at the origin, making that term a constant. The
			// threshold defaults to 0 and is compared with the sum of both reads.
			double value = noise.func_215464_a(x * largeScale, z * largeScale, false) + noise.func_215464_a(x * smallScale, z * smallScale, false);
			return value > threshold;
		}

		private BlockState pickState(Random rand) {
			// Example: weights A 3 and B 1 give nextInt(4); 0 to 2 picks A and 3 picks B. The
			// total must be positive, because nextInt rejects a bound of 0.
			int left = rand.nextInt(states.stream().mapToInt(Pair::getSecond).sum());
			for (Pair<BlockState, Integer> state : states) {
				left -= state.getSecond();
				if (left < 0) {
					return state.getFirst();
				}
			}
			throw new IllegalStateException("Condition has no states");
		}
	}
}
