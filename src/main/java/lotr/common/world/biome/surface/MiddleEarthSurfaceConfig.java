package lotr.common.world.biome.surface;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.mojang.datafixers.util.Pair;

import net.minecraft.block.BlockState;

/**
 * A biome's surface: the top block, the filler below it down to the filler depth, then the subsoil
 * layers in the order added; a noise mixer may swap the top and filler blocks for its own.
 */
public class MiddleEarthSurfaceConfig {
	/**
	 * Null means every depth up to the filler depth, top included, gives null; the mixer cannot
	 * change that, since its result only stands when non-null.
	 */
	private BlockState top;
	private BlockState filler;
	private double fillerDepth = 3D;
	private final List<Pair<BlockState, Integer>> subSoilLayers = new ArrayList<>();
	private SurfaceNoiseMixer noiseMixer;

	public MiddleEarthSurfaceConfig(BlockState top, BlockState filler) {
		this.top = top;
		this.filler = filler;
	}

	public void setTop(BlockState top) {
		this.top = top;
	}

	public void setFiller(BlockState filler) {
		this.filler = filler;
	}

	public void setFillerDepth(double depth) {
		fillerDepth = depth;
	}

	public void addSubSoilLayer(BlockState state, int thickness) {
		subSoilLayers.add(Pair.of(state, thickness));
	}

	public void setSurfaceNoiseMixer(SurfaceNoiseMixer mixer) {
		noiseMixer = mixer;
	}

	/**
	 * The block this surface puts in the column at x, z, depth blocks below the top (0 is the top
	 * block); null below the last layer, where the ground keeps its own block.
	 */
	public BlockState getStateAt(int x, int z, int depth, Random rand) {
		// Truncated, so a depth of 3.9 gives 3 filler blocks under the top; a negative depth sends
		// even depth 0 to the subsoil layers.
		int fillerBlocks = (int) fillerDepth;
		if (depth <= fillerBlocks) {
			BlockState mixed = noiseMixer == null ? null : noiseMixer.getMixedState(x, z, depth == 0, rand);
			if (mixed != null) {
				return mixed;
			}
			return depth == 0 ? top : filler;
		}
		// Example: filler depth 3 with layers (A, 2) and (B, 1) gives top at 0, filler at 1 to 3,
		// A at 4 and 5, B at 6, and null from 7 down.
		int below = depth - fillerBlocks;
		for (Pair<BlockState, Integer> layer : subSoilLayers) {
			below -= layer.getSecond();
			if (below <= 0) {
				return layer.getFirst();
			}
		}
		return null;
	}
}
