/*
 * Boots the host with the lotr.dimension property set so the player starts in Middle-earth, then
 * checks what gets generated around him as he is moved. visit() scans eastwards along z = 32 for a
 * biome, moves the player there, ticks once and returns the nearby chunks of that biome. find()
 * then scans those chunks for given blocks. The tests cover the biome checkerboard at spawn,
 * trees, structure placement, creature spawns and the setbiome command.
 */
package lotr.common.world.gen;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import lotr.HostTestBase;
import lotr.common.init.LOTRBiomes;
import lotr.common.init.LOTRBlocks;
import lotr.common.init.LOTRDimensions;
import lotr.common.world.biome.LOTRBiomeBase;
import lotr.common.world.gen.feature.LOTRFeatures;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraft.world.gen.feature.structure.StructureStart;
import net.minecraft.world.server.ServerWorld;

/** The example host started in Middle-earth: chunks are generated around the player as he walks. */
class ChunkGenerationTest extends HostTestBase {
	private ServerPlayerEntity steve;
	private ServerWorld world;

	@BeforeEach
	void bootInMiddleEarth() {
		// Set before boot(), so the booted world is Middle-earth, as the first test asserts.
		System.setProperty("lotr.dimension", "lotr:middle_earth");
		steve = boot();
		world = steve.func_71121_q();
	}

	@AfterEach
	void overworldAgain() {
		// Cleared after each test so the property does not carry over into tests that boot in the
		// overworld.
		System.clearProperty("lotr.dimension");
	}

	/** Steve walks to the middle of a square of the biome (looked for along the x axis); returns the chunks of the biome around him. */
	private List<ChunkPos> visit(LOTRBiomeBase biome) {
		// Starts at x = 32 and steps 64 blocks, checking one point per square along z = 32. The
		// loop has no limit, so it relies on the biome turning up somewhere on that line.
		int x = 32;
		while (world.func_226691_t_(new BlockPos(x, 64, 32)) != biome.getInitialisedBiome()) {
			x += 64;
		}
		steve.func_70107_b(x, 65, 32);
		// One tick lets the server generate the chunks around his new position before they are
		// read.
		tick(1);
		List<ChunkPos> chunks = new ArrayList<>();
		// A 5 by 5 block of chunks: five chunk columns centred on his chunk, and chunk rows 0 to
		// 4, which hold z = 32 in the middle. For x = 96 that is chunks 4 to 8 by 0 to 4.
		for (int cx = (x >> 4) - 2; cx <= (x >> 4) + 2; cx++) {
			for (int cz = 0; cz <= 4; cz++) {
				// A chunk counts as the biome's when its corner block at (cx*16, 64, cz*16) is in
				// the biome, so a chunk straddling a border may be kept or dropped on that one
				// point.
				if (world.func_226691_t_(new BlockPos(cx << 4, 64, cz << 4)) == biome.getInitialisedBiome()) {
					chunks.add(new ChunkPos(cx, cz));
				}
			}
		}
		return chunks;
	}

	/** The positions in the chunks, at the heights, holding one of the blocks. */
	private List<BlockPos> find(List<ChunkPos> chunks, int minY, int maxY, Block... blocks) {
		List<Block> wanted = Arrays.asList(blocks);
		List<BlockPos> found = new ArrayList<>();
		for (ChunkPos chunk : chunks) {
			for (int x = chunk.field_77276_a << 4; x < (chunk.field_77276_a + 1) << 4; x++) {
				for (int z = chunk.field_77275_b << 4; z < (chunk.field_77275_b + 1) << 4; z++) {
					// Every y from minY to maxY inclusive is read, so each chunk costs 256 reads
					// per level; positions come back in chunk, x, z, y order.
					for (int y = minY; y <= maxY; y++) {
						if (wanted.contains(world.func_180495_p(new BlockPos(x, y, z)).func_177230_c())) {
							found.add(new BlockPos(x, y, z));
						}
					}
				}
			}
		}
		return found;
	}

	@Test
	void chunksAroundThePlayerAreGeneratedFromTheCheckerboard() {
		assertEquals(LOTRDimensions.MIDDLE_EARTH_ID, world.func_234923_W_().func_240901_a_());
		assertEquals(65, (int) steve.func_226278_cu_(), "he starts on the ground");
		assertSame(LOTRDimensions.MIDDLE_EARTH_TYPE, Minecraft.func_71410_x().field_71441_e.func_230315_m_(), "the client's world has the mod's type");
		tick(1);
		assertSame(Blocks.field_196658_i, world.func_180495_p(new BlockPos(-30, 64, 47)).func_177230_c());
		assertSame(Blocks.field_150348_b, world.func_180495_p(new BlockPos(47, 10, -30)).func_177230_c());
		assertTrue(world.func_175623_d(new BlockPos(60, 64, 0)), "four chunks away nothing is generated yet");
		assertSame(LOTRBiomes.RIVER.getInitialisedBiome(), world.func_226691_t_(new BlockPos(10, 64, 10)));
		assertSame(LOTRBiomes.ANGMAR_MOUNTAINS.getInitialisedBiome(), world.func_226691_t_(new BlockPos(-10, 64, 10)), "the next square has the next biome");
	}

	@Test
	void dolGuldurGrowsMirkOaksWithLeavesHangingBelowTheirCrowns() {
		List<ChunkPos> chunks = visit(LOTRBiomes.DOL_GULDUR);
		// trunk tops; a crown spans from one below the top to two above, within 3 blocks of the trunk
		List<BlockPos> tops = new ArrayList<>();
		// Only logs at y = 65 count as trunk bases, and each is followed upward while the block
		// above is still a log.
		for (BlockPos base : find(chunks, 65, 65, LOTRBlocks.MIRK_OAK_LOG.get())) {
			BlockPos top = base;
			while (world.func_180495_p(top.func_177984_a()).func_177230_c() == LOTRBlocks.MIRK_OAK_LOG.get()) {
				top = top.func_177984_a();
			}
			tops.add(top);
		}
		assertFalse(tops.isEmpty());
		long hanging = find(chunks, 65, 100, LOTRBlocks.MIRK_OAK_LEAVES.get()).stream().filter(leaf -> tops.stream().noneMatch(top -> {
			int dx = leaf.func_177958_n() - top.func_177958_n(), dz = leaf.func_177952_p() - top.func_177952_p(), dy = leaf.func_177956_o() - top.func_177956_o();
			// dx*dx + dz*dz <= 10 keeps leaves within about 3 blocks: offsets of 3 and 1 give 10
			// and count, 3 and 2 give 13 and do not. Leaves near no trunk top count as hanging.
			return dx * dx + dz * dz <= 10 && dy >= -1 && dy <= 2;
		})).count();
		assertTrue(hanging > 0, "the decorator hangs leaves below the crowns");
	}

	@Test
	void rhudelGrowsItsTrees() {
		List<ChunkPos> chunks = visit(LOTRBiomes.RHUDEL);
		assertFalse(find(chunks, 65, 65, Blocks.field_196617_K, Blocks.field_196619_M, LOTRBlocks.BEECH_LOG.get(), LOTRBlocks.CYPRESS_LOG.get()).isEmpty());
	}

	private static BlockPos middle(ChunkPos chunk) {
		// The block at offset 7, 7 inside the chunk, at y = 65; chunk (3, -2) gives (55, 65, -25).
		return new BlockPos((chunk.field_77276_a << 4) + 7, 65, (chunk.field_77275_b << 4) + 7);
	}

	/** The start of the structure covering the middle of the chunk, if any. */
	private StructureStart<?> startIn(Structure<?> structure, ChunkPos chunk) {
		return world.func_241112_a_().func_235010_a_(middle(chunk), false, structure);
	}

	@Test
	void eachStructureStartsOnlyWhereItsSpacingPlacesItOnTheGroundWithThePlaceholderTemplates() {
		Map<LOTRBiomeBase, List<Structure<?>>> structures = Map.of(LOTRBiomes.DOL_GULDUR, List.of(LOTRFeatures.DOL_GULDUR_RUINS, LOTRFeatures.DOL_GULDUR_TOWER),
			LOTRBiomes.RHUDEL, List.of(LOTRFeatures.RHUDEL_HOUSE, LOTRFeatures.RHUDEL_TOWER, LOTRFeatures.RHUDEL_VILLAGE, LOTRFeatures.RHUDEL_FORTRESS),
			LOTRBiomes.VALLEY_OF_SPIDERS, List.of(LOTRFeatures.MORDOR_SPIDER_LAIR, LOTRFeatures.MORDOR_CAMP));
		// Map.of has no fixed iteration order, so the biomes may be visited in a different order
		// between runs. The player and the generated chunks carry over from one structure to the
		// next.
		structures.forEach((biome, added) -> {
			for (Structure<?> structure : added) {
				// the spots of the structure's spacing, square by square eastwards: Steve goes to those in the biome until it has started at one
				StructureStart<?> start = null;
				ChunkPos spot = null;
				// Tries up to 4000 spots, visiting only those whose middle lies in the biome, and
				// stops at the first where a start is found, which leaves spot on that chunk.
				for (int x = 0; start == null && x < 4000; x++) {
					spot = world.getGenerator().spot(structure, new ChunkPos(x, 0));
					if (world.func_226691_t_(middle(spot)) == biome.getInitialisedBiome()) {
						steve.func_70107_b(middle(spot).func_177958_n(), 65, middle(spot).func_177952_p());
						tick(1);
						start = startIn(structure, spot);
					}
				}
				assertNotNull(start, structure.getRegistryName() + " starts in " + biome.getRegistryName());
				MutableBoundingBox box = start.func_75071_a();
				assertEquals(List.of(65, 65, 1), List.of(box.field_78895_b, box.field_78894_e, start.func_186161_c().size()), "one piece, the blank one-block placeholder, on the ground");
				// Every other chunk of the 5 by 5 square around the spot must have no start
				// covering its middle.
				for (int cx = spot.field_77276_a - 2; cx <= spot.field_77276_a + 2; cx++) {
					for (int cz = spot.field_77275_b - 2; cz <= spot.field_77275_b + 2; cz++) {
						ChunkPos chunk = new ChunkPos(cx, cz);
						assertTrue(chunk.equals(spot) || startIn(structure, chunk) == null, structure.getRegistryName() + " starts only where its spacing places it, not in chunk " + cx + ", " + cz);
					}
				}
			}
		});
	}

	@Test
	void aGeneratedChunkHoldsACreatureOfItsBiomesSpawnList() {
		List<ChunkPos> chunks = visit(LOTRBiomes.RHUDEL);
		Biome rhudel = LOTRBiomes.RHUDEL.getInitialisedBiome();
		Set<EntityType<?>> spawnList = rhudel.func_242433_b().func_242559_a(EntityClassification.CREATURE).stream().map(s -> s.field_242588_c).collect(Collectors.toSet());
		// The entity's block position decides its chunk; on failure the message lists every entity
		// in the world.
		assertTrue(world.getAllEntities().stream().anyMatch(e -> spawnList.contains(e.func_200600_R()) && chunks.contains(new ChunkPos(e.func_233580_cy_()))), world.getAllEntities().toString());
	}

	@Test
	void setbiomeStillSetsTheBiomeOfAGeneratedChunk() {
		server.setOp(steve.func_146103_bH(), 3);
		tick(1);
		// The command runs as the player and must return 1; the checks below are at (5, 64, 5), in
		// chunk 0, 0.
		assertEquals(1, server.func_195571_aL().func_197059_a(steve.func_195051_bN(), "lotr_setbiome lotr:dol_guldur"));
		assertSame(LOTRBiomes.DOL_GULDUR.getInitialisedBiome(), world.func_226691_t_(new BlockPos(5, 64, 5)));
		assertTrue(world.func_212866_a_(0, 0).isModified());
		assertSame(Blocks.field_196658_i, world.func_180495_p(new BlockPos(5, 64, 5)).func_177230_c(), "the generated ground stays");
	}
}
