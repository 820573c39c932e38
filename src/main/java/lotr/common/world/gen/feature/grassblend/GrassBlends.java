/*
 * Each constant builds its own weighted provider of grass and fern states. Biomes share one
 * provider per constant through getProvider.
 */
package lotr.common.world.gen.feature.grassblend;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.world.gen.blockstateprovider.BlockStateProvider;
import net.minecraft.world.gen.blockstateprovider.WeightedBlockStateProvider;

/**
 * Mixes of grass plants that biomes scatter: single-block ones, and the DOUBLE_ two-block ones.
 */
public enum GrassBlends {
	STANDARD(Blocks.field_150349_c, 1, Blocks.field_196554_aH, 0),
	MUTED_WITH_FERNS(Blocks.field_150349_c, 3, Blocks.field_196554_aH, 1),
	DOUBLE_STANDARD(Blocks.field_196804_gh, 1, Blocks.field_196805_gi, 0),
	DOUBLE_MUTED_WITH_FERNS(Blocks.field_196804_gh, 3, Blocks.field_196805_gi, 1);

	/**
	 * A field initialiser runs before the constructor body, so the provider exists when states are
	 * added to it.
	 */
	private final WeightedBlockStateProvider provider = new WeightedBlockStateProvider();

	GrassBlends(Block grass, int grassWeight, Block fern, int fernWeight) {
		provider.func_227407_a_(grass.func_176223_P(), grassWeight);
		// A fern weight of 0 leaves the fern out, so STANDARD gives only grass, while
		// MUTED_WITH_FERNS gives grass three times in four.
		if (fernWeight > 0) {
			provider.func_227407_a_(fern.func_176223_P(), fernWeight);
		}
	}

	public BlockStateProvider getProvider() {
		return provider;
	}
}
