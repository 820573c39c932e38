package lotr.common.world.map;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.world.gen.blockstateprovider.BlockStateProvider;
import net.minecraft.world.gen.blockstateprovider.WeightedBlockStateProvider;

/**
 * The blocks a biome's roads are made of, and their repair: the share of road blocks still in place
 * (1 for a road in full repair).
 */
public class RoadBlockProvider {
	/**
	 * PATH is one block type in full repair.
	 */
	public static final RoadBlockProvider PATH = new RoadBlockProvider(new WeightedBlockStateProvider().func_227407_a_(state(Blocks.field_185774_da), 1), 1F);
	/**
	 * Weights 3, 1 and 1, so the first block is picked 3 times in 5.
	 */
	public static final RoadBlockProvider MIRKWOOD_PATH = new RoadBlockProvider(new WeightedBlockStateProvider().func_227407_a_(state(Blocks.field_185774_da), 3)
		.func_227407_a_(state(Blocks.field_196660_k), 1).func_227407_a_(state(Blocks.field_196661_l), 1), 1F);
	/**
	 * Weights 2 and 1: 2 in 3 road blocks are the first.
	 */
	public static final RoadBlockProvider DALE = new RoadBlockProvider(new WeightedBlockStateProvider().func_227407_a_(state(Blocks.field_150347_e), 2).func_227407_a_(state(Blocks.field_150351_n), 1), 1F);
	public static final RoadBlockProvider RHUN_PATH = new RoadBlockProvider(new WeightedBlockStateProvider().func_227407_a_(state(Blocks.field_196660_k), 2).func_227407_a_(state(Blocks.field_150351_n), 1), 1F);

	private final BlockStateProvider roadBlocks;
	private final float repair;

	private RoadBlockProvider(BlockStateProvider roadBlocks, float repair) {
		this.roadBlocks = roadBlocks;
		this.repair = repair;
	}

	private static net.minecraft.block.BlockState state(Block block) {
		return block.func_176223_P();
	}

	/** The same road blocks in the given repair. */
	public RoadBlockProvider withRepair(float repair) {
		// Shares the same block provider object; only the repair value differs.
		return new RoadBlockProvider(roadBlocks, repair);
	}
}
