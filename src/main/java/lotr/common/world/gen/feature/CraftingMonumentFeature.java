/*
 * Builds a small monument around pos: a 3x3 layer from the base provider at pos's level, the table
 * block at pos's func_177984_a neighbour, and on each of the four horizontal sides of the table a
 * wall block with a top block over it. It is skipped when func_175623_d holds for pos's
 * func_177977_b neighbour or fails for its func_177984_a neighbour. All blocks are placed with
 * flag 2, and each provider is asked for its state at the position it fills.
 */
package lotr.common.world.gen.feature;

import java.util.Random;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;

import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.blockstateprovider.BlockStateProvider;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.IFeatureConfig;

/**
 * A faction's crafting table on a 3x3 base, with a wall post on each side carrying a top block,
 * built on solid ground with room above.
 */
public class CraftingMonumentFeature extends Feature<CraftingMonumentFeature.Config> {
	public CraftingMonumentFeature() {
		super(Config.CODEC);
	}

	@Override
	public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, Config config) {
		if (world.func_175623_d(pos.func_177977_b()) || !world.func_175623_d(pos.func_177984_a())) {
			return false;
		}
		for (int x = -1; x <= 1; x++) {
			for (int z = -1; z <= 1; z++) {
				BlockPos at = pos.func_177982_a(x, 0, z);
				world.func_180501_a(at, config.base.func_225574_a_(rand, at), 2);
			}
		}
		BlockPos table = pos.func_177984_a();
		world.func_180501_a(table, config.table.func_225574_a_(rand, table), 2);
		for (Direction side : Direction.Plane.HORIZONTAL) {
			// The posts sit one level above the edge cells of the base, so nothing is placed above
			// its four corners.
			BlockPos post = table.func_177972_a(side);
			world.func_180501_a(post, config.wall.func_225574_a_(rand, post), 2);
			world.func_180501_a(post.func_177984_a(), config.top.func_225574_a_(rand, post.func_177984_a()), 2);
		}
		return true;
	}

	public static class Config implements IFeatureConfig {
		/**
		 * Two nested pairs carry the four providers under the keys table, base, wall and top; the
		 * getters in xmap must follow the constructor's argument order.
		 */
		public static final Codec<Config> CODEC = Codec.pair(Codec.pair(BlockStateProvider.field_236796_a_.fieldOf("table").codec(), BlockStateProvider.field_236796_a_.fieldOf("base").codec()), Codec.pair(BlockStateProvider.field_236796_a_.fieldOf("wall").codec(), BlockStateProvider.field_236796_a_.fieldOf("top").codec()))
			.xmap(p -> new Config(p.getFirst().getFirst(), p.getFirst().getSecond(), p.getSecond().getFirst(), p.getSecond().getSecond()),
				c -> Pair.of(Pair.of(c.table, c.base), Pair.of(c.wall, c.top)));

		final BlockStateProvider table;
		final BlockStateProvider base;
		final BlockStateProvider wall;
		final BlockStateProvider top;

		public Config(BlockStateProvider table, BlockStateProvider base, BlockStateProvider wall, BlockStateProvider top) {
			this.table = table;
			this.base = base;
			this.wall = wall;
			this.top = top;
		}
	}
}
