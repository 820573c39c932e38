/*
 * Tests the site checks and placement of the dwarven house, troll cave and Gundabad cave on
 * hand-built terrain. Each test starts from a fresh WorldGenRegion and a ChunkGenerator built over
 * it, so the blocks set by column and ground are the terrain the checks and placement read.
 * houseAccepts and caveAccepts ask a structure whether chunk x, z suits it, with a single-biome
 * provider standing for the biomes around it. The placement tests first register a one-piece
 * jigsaw pool under each structure's pool name, so the start has a piece to build.
 */
package lotr.common.world.gen.structure;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Random;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import lotr.HostTestBase;
import lotr.common.init.LOTRBiomes;
import lotr.common.world.gen.feature.LOTRFeatures;
import lotr.common.world.map.MapSettingsManager;
import lotr.common.world.map.RoadPoint;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SharedSeedRandom;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.provider.SingleBiomeProvider;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.WorldGenRegion;
import net.minecraft.world.gen.feature.NoFeatureConfig;
import net.minecraft.world.gen.feature.jigsaw.JigsawPattern;
import net.minecraft.world.gen.feature.jigsaw.JigsawPiece;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraft.world.gen.feature.structure.StructureManager;
import net.minecraft.world.gen.feature.structure.StructureStart;
import net.minecraft.world.gen.feature.template.TemplateManager;

class StructuresTest extends HostTestBase {
	private static final BlockState STONE = Blocks.field_150348_b.func_176223_P();
	private WorldGenRegion terrain;
	private ChunkGenerator generator;
	private Biome rhudel;

	@BeforeEach
	void load() {
		boot();
		terrain = new WorldGenRegion();
		generator = new ChunkGenerator(terrain);
		rhudel = LOTRBiomes.RHUDEL.getInitialisedBiome();
	}

	/** Stone from the bottom up to the height (the column's surface height). */
	private void column(int x, int z, int height) {
		// Sets y 0 up to height - 1: column(x, z, 110) tops out at 109, leaving 110 as the first
		// air.
		for (int y = 0; y < height; y++) {
			terrain.func_180501_a(new BlockPos(x, y, z), STONE, 2);
		}
	}

	/** Level ground of the height over chunk x, z and the chunks east and south of it. */
	private void ground(int chunkX, int chunkZ, int height) {
		// Covers a 32 × 32 square: for chunk 2, x runs from 32 to 63.
		for (int x = chunkX << 4; x < (chunkX + 2) << 4; x++) {
			for (int z = chunkZ << 4; z < (chunkZ + 2) << 4; z++) {
				column(x, z, height);
			}
		}
	}

	/**
	 * biome is the chunk's own biome and around is what the provider reports for the surrounding
	 * area, so a river can be tested in either place.
	 */
	private boolean houseAccepts(int chunkX, int chunkZ, Biome biome, Biome around) {
		return ((DwarvenHouseStructure) LOTRFeatures.DWARVEN_HOUSE).func_230363_a_(generator, new SingleBiomeProvider(around), 0L, new SharedSeedRandom(), chunkX, chunkZ, biome,
			new ChunkPos(chunkX, chunkZ), NoFeatureConfig.field_236559_b_);
	}

	private boolean caveAccepts(int chunkX, int chunkZ) {
		return ((TrollCaveStructure) LOTRFeatures.TROLL_CAVE).func_230363_a_(generator, new SingleBiomeProvider(rhudel), 0L, new SharedSeedRandom(), chunkX, chunkZ, rhudel,
			new ChunkPos(chunkX, chunkZ), NoFeatureConfig.field_236559_b_);
	}

	@Test
	void sitesMustBeDryFlatLandAwayFromRiversAndRoadsInTheStructuresHeights() {
		Biome river = LOTRBiomes.RIVER.getInitialisedBiome();
		ground(2, 3, 110);
		assertTrue(houseAccepts(2, 3, rhudel, rhudel));
		assertFalse(houseAccepts(2, 3, river, rhudel), "a river chunk");
		assertFalse(houseAccepts(2, 3, rhudel, river), "a river nearby");

		// At 100 the house is refused, but the cave, with its own height range, still accepts.
		ground(6, 3, 100);
		assertFalse(houseAccepts(6, 3, rhudel, rhudel), "houses stand above 105");
		assertTrue(caveAccepts(6, 3));
		// x = 119, z = 55 lies seven blocks into the chunk east of chunk 6, still on the levelled
		// ground, and rises to 121 against the surrounding 100.
		column(96 + 7 + 16, 48 + 7, 121);
		assertFalse(caveAccepts(6, 3), "a 21 block rise is too steep for a cave");

		ground(10, 3, 110);
		// x 160 is chunk 10's first column and y 110 is the first air above its ground, so the
		// surface there becomes water.
		terrain.func_180501_a(new BlockPos(160, 110, 48), Blocks.field_150355_j.func_176223_P(), 2);
		assertFalse(houseAccepts(10, 3, rhudel, rhudel), "water at the surface");

		ground(14, 3, 110);
		assertTrue(houseAccepts(14, 3, rhudel, rhudel));
		// The road point sits at x 14·16 + 7 + 30 = 261, z 55: 30 blocks east of the chunk's
		// middle block at (231, 55).
		MapSettingsManager.serverInstance().getCurrentLoadedMap().getRoadPointCache().add(new RoadPoint() {
			public double getMapX() { return 0; }
			public double getMapZ() { return 0; }
			public double getWorldX() { return 14 * 16 + 7 + 30; }
			public double getWorldZ() { return 3 * 16 + 7; }
		});
		assertFalse(houseAccepts(14, 3, rhudel, rhudel), "a road 30 blocks away");
	}

	@Test
	void theHouseIsSunkAndItsFoundationFilledDownToTheGround() {
		// Gives the house's pool a single piece of that block, so the start builds one known
		// piece.
		Registry.func_218322_a(server.func_244267_aX().func_243612_b(Registry.field_243555_ax), new ResourceLocation("lotr", "durins_folk/dwarven_house_pool"),
			new JigsawPattern(List.of(new JigsawPiece(Blocks.field_150347_e.func_176223_P(), 3, 14, 3))));
		ground(2, 3, 110);
		BlockPos hole = new BlockPos(40, 0, 56);
		// Clears a hole at x 40, z 56 from 90 to 109, then puts water at 95 and another block at
		// 89. The foundation fill must replace both air and water and stop at that lower block.
		for (int y = 90; y < 110; y++) {
			terrain.func_180501_a(hole.func_177981_b(y), Blocks.field_150350_a.func_176223_P(), 2);
		}
		terrain.func_180501_a(hole.func_177981_b(95), Blocks.field_150355_j.func_176223_P(), 2);
		terrain.func_180501_a(hole.func_177981_b(89), Blocks.field_150346_d.func_176223_P(), 2);

		StructureStart<NoFeatureConfig> start = LOTRFeatures.DWARVEN_HOUSE.func_214557_a().create(LOTRFeatures.DWARVEN_HOUSE, 2, 3, new MutableBoundingBox(0, 0, 0, 0, 0, 0), 0, 42L);
		start.func_230364_a_(server.func_244267_aX(), generator, new TemplateManager(), 2, 3, rhudel, NoFeatureConfig.field_236559_b_);
		// A surface of 110 sunk by 10 gives a bottom of 100.
		assertEquals(100, start.func_75071_a().field_78895_b, "placed on the surface at 110, sunk 10");
		// Builds only chunk 2, 3's box (x 32–47, z 48–63), which contains the hole at 40, 56.
		start.func_230366_a_(terrain, new StructureManager(), generator, new Random(), new MutableBoundingBox(32, 0, 48, 47, 255, 63), new ChunkPos(2, 3));

		assertEquals(Blocks.field_150347_e, terrain.func_180495_p(hole.func_177981_b(100)).func_177230_c());
		for (int y = 90; y < 100; y++) {
			assertEquals(STONE, terrain.func_180495_p(hole.func_177981_b(y)), "filled at " + y);
		}
		assertEquals(Blocks.field_150346_d, terrain.func_180495_p(hole.func_177981_b(89)).func_177230_c(), "the fill stops at the ground");
	}

	@Test
	void aCavesBoundsFollowItsPiecesDownIntoTheGround() {
		ground(2, 3, 110);
		for (String pool : List.of("northern_orcs/gundabad_cave_pool", "misc/troll_cave_pool")) {
			Registry.func_218322_a(server.func_244267_aX().func_243612_b(Registry.field_243555_ax), new ResourceLocation("lotr", pool),
				new JigsawPattern(List.of(new JigsawPiece(Blocks.field_150347_e.func_176223_P(), 3, 14, 3))));
		}
		for (Structure<NoFeatureConfig> cave : List.of(LOTRFeatures.GUNDABAD_CAVE, LOTRFeatures.TROLL_CAVE)) {
			StructureStart<NoFeatureConfig> start = cave.func_214557_a().create(cave, 2, 3, new MutableBoundingBox(0, 0, 0, 0, 0, 0), 0, 42L);
			start.func_230364_a_(server.func_244267_aX(), generator, new TemplateManager(), 2, 3, rhudel, NoFeatureConfig.field_236559_b_);
			// For both caves the start's overall bottom must equal its first piece's bottom, and
			// lie below the ground at 110.
			assertEquals(start.func_186161_c().get(0).func_74874_b().field_78895_b, start.func_75071_a().field_78895_b, cave.toString());
			assertTrue(start.func_75071_a().field_78895_b < 110, "sunk below the surface");
		}
	}
}
