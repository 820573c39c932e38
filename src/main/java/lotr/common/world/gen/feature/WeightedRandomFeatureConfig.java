/*
 * Holds features with integer weights and picks one with chance in proportion to its weight. The
 * list can come from a codec (pairs of "feature" and "weight") or from alternating arguments, and
 * the total weight is fixed when the config is built.
 */
package lotr.common.world.gen.feature;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Supplier;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;

import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.gen.feature.IFeatureConfig;

/**
 * Features with weights: one of them is picked in proportion to its weight.
 */
public class WeightedRandomFeatureConfig implements IFeatureConfig {
	/**
	 * Decoding builds the config through the constructor, so the total is computed there; encoding
	 * writes the entries back.
	 */
	public static final Codec<WeightedRandomFeatureConfig> CODEC = Codec.pair(ConfiguredFeature.field_236264_b_.fieldOf("feature").codec(), Codec.INT.fieldOf("weight").codec()).listOf()
		.xmap(WeightedRandomFeatureConfig::new, config -> config.entries);

	private final List<Pair<Supplier<ConfiguredFeature<?, ?>>, Integer>> entries;
	private final int totalWeight;

	private WeightedRandomFeatureConfig(List<Pair<Supplier<ConfiguredFeature<?, ?>>, Integer>> entries) {
		this.entries = List.copyOf(entries);
		// The total must be positive: with an empty list or weights that sum to 0, nextInt in
		// getRandomFeature throws.
		this.totalWeight = entries.stream().mapToInt(Pair::getSecond).sum();
	}

	/** From features each followed by its weight, e.g. (oak, 2000, birch, 1000). */
	public static WeightedRandomFeatureConfig fromEntries(Object... featuresAndWeights) {
		List<Pair<Supplier<ConfiguredFeature<?, ?>>, Integer>> entries = new ArrayList<>();
		// Arguments alternate feature and weight, so an odd count fails at i + 1 and a wrong type
		// fails its cast.
		for (int i = 0; i < featuresAndWeights.length; i += 2) {
			ConfiguredFeature<?, ?> feature = (ConfiguredFeature<?, ?>) featuresAndWeights[i];
			entries.add(Pair.of(() -> feature, (Integer) featuresAndWeights[i + 1]));
		}
		return new WeightedRandomFeatureConfig(entries);
	}

	public ConfiguredFeature<?, ?> getRandomFeature(Random rand) {
		// Walks a roll in [0, total) down through the weights. With (oak 2000, birch 1000) the
		// total is 3000. A roll of 2500 gives 500 after oak and -500 after birch, so birch is
		// picked. A roll of 1999 gives -1 and picks oak.
		int left = rand.nextInt(totalWeight);
		for (Pair<Supplier<ConfiguredFeature<?, ?>>, Integer> entry : entries) {
			left -= entry.getSecond();
			if (left < 0) {
				return entry.getFirst().get();
			}
		}
		// With non-negative weights the loop returns before this, since left starts below their
		// sum.
		throw new IllegalStateException("No feature for weight " + left);
	}
}
