/*
 * Decides whether a chunk may host one of the mod's surface structures that take no feature
 * config. Each subclass first applies its own surface height band in func_230363_a_ and then calls
 * validateChunkByDefault with a tolerance dy for how uneven the ground may be. The shared check
 * runs from cheap biome tests to heightmap sampling, column reads and a road lookup. It rejects
 * the chunk on the first failing test.
 */
package lotr.common.world.gen.structure;

import com.mojang.serialization.Codec;

import lotr.common.init.LOTRBiomes;
import lotr.common.world.map.MapSettingsManager;

import net.minecraft.block.BlockState;
import net.minecraft.util.SharedSeedRandom;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.provider.BiomeProvider;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.gen.feature.NoFeatureConfig;
import net.minecraft.world.gen.feature.structure.Structure;

/**
 * Subclasses supply the pieces through their own Start class. They reuse the static chunk check
 * below from their func_230363_a_.
 */
public abstract class BasicStructure extends Structure<NoFeatureConfig> {
	public BasicStructure(Codec<NoFeatureConfig> codec) {
		super(codec);
	}

	/**
	 * Returns true only when every test passes. The parameter dy is the largest allowed height
	 * difference between the chunk centre and the centres of the three neighbouring chunks
	 * sampled. The other parameters are passed through from func_230363_a_, and seed, random and
	 * config are not read here.
	 */
	static boolean validateChunkByDefault(ChunkGenerator chunkGenerator, BiomeProvider biomeProvider, long seed, SharedSeedRandom random, int chunkX, int chunkZ, Biome biome, ChunkPos chunkPos,
		NoFeatureConfig config, int dy) {
		if (biome == LOTRBiomes.RIVER.getInitialisedBiome()) {//exclude rivers
			return false;
		}
		// The biome set covers a radius of 32 blocks around the chunk's corner block at y 0. A
		// river anywhere in that area rejects the chunk even when the chunk itself is not river.
		if (biomeProvider.func_225530_a_(chunkX << 4, 0, chunkZ << 4, 32).contains(LOTRBiomes.RIVER.getInitialisedBiome())) {//if there are rivers nearby
			return false;
		}

		//check water
		BlockPos chunkStart = new BlockPos(chunkX << 4, 0, chunkZ << 4);
		// Offset 7 picks a column near the middle of the 16-block chunk. For example, chunkX 3
		// gives block x 55.
		BlockPos chunkCenter = new BlockPos((chunkX << 4) + 7, 0, (chunkZ << 4) + 7);
		// Surfaces below 65 are rejected, so a centre height of 64 fails and 65 goes on to the
		// later tests.
		if (chunkGenerator.func_222529_a(chunkCenter.func_177958_n(), chunkCenter.func_177952_p(), Heightmap.Type.WORLD_SURFACE_WG) < 65) {
			return false;
		}

		//check roads, water and steepness
		int landHeight = chunkGenerator.func_222529_a(chunkCenter.func_177958_n(), chunkCenter.func_177952_p(), Heightmap.Type.WORLD_SURFACE_WG);
		// Five columns are read: the centre, the chunk's corner block, and the corner blocks of
		// the three chunks at +16 in x, z and both. Every column is read at y = landHeight, the
		// centre's surface height, not at its own surface.
		IBlockReader columnOfBlocks0 = chunkGenerator.func_230348_a_(chunkCenter.func_177958_n(), chunkCenter.func_177952_p());
		BlockState topBlock0 = columnOfBlocks0.func_180495_p(chunkCenter.func_177981_b(landHeight));
		IBlockReader columnOfBlocks1 = chunkGenerator.func_230348_a_(chunkStart.func_177958_n(), chunkStart.func_177952_p());
		BlockState topBlock1 = columnOfBlocks1.func_180495_p(chunkStart.func_177981_b(landHeight));
		IBlockReader columnOfBlocks2 = chunkGenerator.func_230348_a_(chunkStart.func_177958_n() + 16, chunkStart.func_177952_p());
		BlockState topBlock2 = columnOfBlocks2.func_180495_p(chunkStart.func_177981_b(landHeight));
		IBlockReader columnOfBlocks3 = chunkGenerator.func_230348_a_(chunkStart.func_177958_n(), chunkStart.func_177952_p() + 16);
		BlockState topBlock3 = columnOfBlocks3.func_180495_p(chunkStart.func_177981_b(landHeight));
		IBlockReader columnOfBlocks4 = chunkGenerator.func_230348_a_(chunkStart.func_177958_n() + 16, chunkStart.func_177952_p() + 16);
		BlockState topBlock4 = columnOfBlocks4.func_180495_p(chunkStart.func_177981_b(landHeight));

		// The other three samples lie 16 blocks east, south and south-east of the centre, at the
		// middle of the neighbouring chunks. Each is compared with the centre height. dy1 samples
		// the same column as landHeight.
		int dy1 = Math.abs(chunkGenerator.func_222529_a(chunkCenter.func_177958_n(), chunkCenter.func_177952_p(), Heightmap.Type.WORLD_SURFACE_WG) - landHeight);
		int dy2 = Math.abs(chunkGenerator.func_222529_a(chunkCenter.func_177958_n() + 16, chunkCenter.func_177952_p(), Heightmap.Type.WORLD_SURFACE_WG) - landHeight);
		int dy3 = Math.abs(chunkGenerator.func_222529_a(chunkCenter.func_177958_n(), chunkCenter.func_177952_p() + 16, Heightmap.Type.WORLD_SURFACE_WG) - landHeight);
		int dy4 = Math.abs(chunkGenerator.func_222529_a(chunkCenter.func_177958_n() + 16, chunkCenter.func_177952_p() + 16, Heightmap.Type.WORLD_SURFACE_WG) - landHeight);

		// A closeness of zero or more from the road cache, looked up within 32 blocks of the
		// centre, counts as a road in range and blocks the structure.
		boolean roadExistsInRange = MapSettingsManager.serverInstance().getCurrentLoadedMap().getRoadPointCache().getRoadCentreCloseness(chunkCenter.func_177958_n(), chunkCenter.func_177952_p(), 32) >= 0F;
		// Every sampled top block must have an empty fluid state and every height difference must
		// be within dy. With dy 4 and a centre at 80, a neighbour at 84 passes and one at 85
		// fails.
		return !roadExistsInRange && topBlock0.func_204520_s().func_206888_e() && topBlock1.func_204520_s().func_206888_e() && topBlock2.func_204520_s().func_206888_e() && topBlock3.func_204520_s().func_206888_e() && topBlock4.func_204520_s().func_206888_e() && dy1 <= dy && dy2 <= dy && dy3 <= dy && dy4 <= dy;
	}
}
