/*
 * Checks the generation settings of a few biomes by reading them back from each biome's
 * initialised form. Small helpers each pull out one view: the features at a decoration stage, the
 * structure list, the creature spawns, the ore blocks, the total weight of each weighted tree
 * feature, and the blocks the surface config gives at a depth over a grid of columns. Structures,
 * animals and tree weights are compared as lists, so their order counts, while ores and surface
 * blocks are compared as sets.
 */
package lotr.common.world.biome;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import lotr.HostTestBase;
import lotr.common.init.LOTRBiomes;
import lotr.common.init.LOTRBlocks;
import lotr.common.init.LOTREntities;
import lotr.common.world.gen.feature.BoulderFeature;
import lotr.common.world.gen.feature.LOTRFeatures;
import lotr.common.world.gen.feature.WeightedRandomFeatureConfig;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.GenerationStage.Decoration;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.gen.feature.OreFeatureConfig;
import net.minecraft.world.gen.feature.structure.Structure;

class BiomesTest extends HostTestBase {
	@BeforeEach
	void load() {
		// boot() runs before every test, so each test reads the biomes from a freshly booted host.
		boot();
	}

	/**
	 * Indexes the stage lists by the stage's ordinal, and resolves each supplier with get. A biome
	 * whose lists stop before that stage gives an empty list rather than an index error: with four
	 * stage lists, any later stage reads as empty.
	 */
	private static List<ConfiguredFeature<?, ?>> features(LOTRBiomeBase biome, Decoration stage) {
		List<List<Supplier<ConfiguredFeature<?, ?>>>> all = biome.getInitialisedBiome().func_242440_e().func_242498_c();
		return all.size() <= stage.ordinal() ? List.of() : all.get(stage.ordinal()).stream().map(Supplier::get).collect(Collectors.toList());
	}

	/**
	 * Keeps the biome's own structure order, which the tests compare with List equality.
	 */
	private static List<Structure<?>> structures(LOTRBiomeBase biome) {
		return biome.getInitialisedBiome().func_242440_e().func_242487_a().stream().map(s -> (Structure<?>) s.get().field_236268_b_).collect(Collectors.toList());
	}

	/**
	 * Only the CREATURE spawn class is read, in spawn-list order and with any repeats kept.
	 */
	private static List<EntityType<?>> animals(LOTRBiomeBase biome) {
		return biome.getInitialisedBiome().func_242433_b().func_242559_a(EntityClassification.CREATURE).stream().map(s -> s.field_242588_c).collect(Collectors.toList());
	}

	/**
	 * Every feature at the ores stage must carry an OreFeatureConfig, or the cast throws and the
	 * test fails; the set drops order and repeated blocks.
	 */
	private static Set<Block> ores(LOTRBiomeBase biome) {
		return features(biome, Decoration.UNDERGROUND_ORES).stream().map(f -> ((OreFeatureConfig) f.field_222738_b).state.func_177230_c()).collect(Collectors.toSet());
	}

	/** The total tree weight of each tree feature: the bound its weighted pick draws from. */
	private static List<Integer> treeWeights(LOTRBiomeBase biome) {
		// Only features whose feature is WEIGHTED_RANDOM count, each giving one number, so a biome
		// with two such features yields two entries.
		return features(biome, Decoration.VEGETAL_DECORATION).stream().filter(f -> f.field_222737_a == LOTRFeatures.WEIGHTED_RANDOM).map(f -> {
			// A one-element array, because the lambda below cannot assign a captured local.
			int[] bound = new int[1];
			((WeightedRandomFeatureConfig) f.field_222738_b).getRandomFeature(new Random() {
				// Records the bound passed to nextInt and answers 0, taking the first entry. If
				// getRandomFeature calls nextInt more than once, only the last bound is kept; if
				// it never calls it, the result is 0.
				@Override
				public int nextInt(int n) {
					bound[0] = n;
					return 0;
				}
			});
			return bound[0];
		}).collect(Collectors.toList());
	}

	/** The blocks the biome's surface puts at the depth, over a stretch of columns. */
	private static Set<Block> surface(LOTRBiomeBase biome, int depth) {
		Set<Block> found = new HashSet<>();
		// The fixed seed makes every run sample the same sequence of random choices.
		Random rand = new Random(1);
		// Steps of 3 over 0 to 399 give 134 values per axis, so 17956 columns are sampled.
		for (int x = 0; x < 400; x += 3) {
			for (int z = 0; z < 400; z += 3) {
				BlockState state = biome.getSurfaceConfig().getStateAt(x, z, depth, rand);
				// A null state is stored as null, and Set.of cannot hold null, so an expected set
				// matches only if every sampled column has a block at that depth.
				found.add(state == null ? null : state.func_177230_c());
			}
		}
		return found;
	}

	@Test
	void dolGuldurHasOrcishOresRuinsAndMirkwoodTreesButNoAnimals() {
		LOTRBiomeBase dolGuldur = LOTRBiomes.DOL_GULDUR;
		// containsAll lets the biome have further ores besides these three.
		assertTrue(ores(dolGuldur).containsAll(Set.of(Blocks.field_150365_q, LOTRBlocks.MORGUL_IRON_ORE.get(), LOTRBlocks.DURNOR_ORE.get())));
		assertEquals(List.of(LOTRFeatures.DOL_GULDUR_RUINS, LOTRFeatures.DOL_GULDUR_TOWER), structures(dolGuldur));
		assertEquals(LOTRFeatures.CRAFTING_MONUMENT, features(dolGuldur, Decoration.SURFACE_STRUCTURES).get(0).field_222737_a);
		// Exactly one weighted tree feature, whose pick draws from a bound of 6300.
		assertEquals(List.of(6300), treeWeights(dolGuldur));
		assertEquals(List.of(), animals(dolGuldur));
		assertEquals(Set.of(Blocks.field_196658_i, Blocks.field_150348_b), surface(dolGuldur, 0));
	}

	@Test
	void lonelyMountainIsBarrenWithClusteredTreesAndNoRiver() {
		LOTRBiomeBase mountain = LOTRBiomes.LONELY_MOUNTAIN;
		assertEquals(List.of(), structures(mountain));
		assertEquals(List.of(), animals(mountain));
		assertNull(mountain.getRiver(server.func_241755_D_()));
		assertEquals(LOTRBiomes.RIVER.getInitialisedBiome(), LOTRBiomes.RHUDEL.getRiver(server.func_241755_D_()));
		assertFalse(ores(mountain).contains(Blocks.field_196650_c), "only andesite among the stone variants");
		assertTrue(ores(mountain).contains(Blocks.field_196656_g));
		assertEquals(2, features(mountain, Decoration.LOCAL_MODIFICATIONS).stream().filter(f -> f.field_222738_b instanceof BoulderFeature.Config).count());
		assertEquals(List.of(2100, 2100), treeWeights(mountain), "a few scattered trees and the clusters");
		assertEquals(Set.of(Blocks.field_196658_i, Blocks.field_196656_g, Blocks.field_150348_b), surface(mountain, 0));
		assertEquals(Set.of(Blocks.field_150346_d, Blocks.field_196656_g, Blocks.field_150348_b), surface(mountain, 1));
	}

	@Test
	void rhudelHillsKeepThePlainsAnimalsAndTreesWithoutStructures() {
		EntityType<?> bear = LOTREntities.BEAR.get(), viper = LOTREntities.VIPER.get();
		assertEquals(List.of(EntityType.field_200737_ac, EntityType.field_200784_X, EntityType.field_200795_i, EntityType.field_200796_j, EntityType.field_200762_B, EntityType.field_200804_r,
			EntityType.field_220356_B, bear, viper), animals(LOTRBiomes.RHUDEL));
		// Same list in the same order, so the hills must list the creatures exactly as Rhudel
		// does.
		assertEquals(animals(LOTRBiomes.RHUDEL), animals(LOTRBiomes.RHUDEL_HILLS));
		assertEquals(List.of(LOTRFeatures.RHUDEL_HOUSE, LOTRFeatures.RHUDEL_TOWER, LOTRFeatures.RHUDEL_VILLAGE, LOTRFeatures.RHUDEL_FORTRESS), structures(LOTRBiomes.RHUDEL));
		assertEquals(List.of(), structures(LOTRBiomes.RHUDEL_HILLS));
		assertEquals(List.of(18321, 18321), treeWeights(LOTRBiomes.RHUDEL_HILLS));
		assertEquals(Set.of(Blocks.field_150346_d), surface(LOTRBiomes.RHUDEL, 1));
		assertEquals(Set.of(Blocks.field_196654_e), surface(LOTRBiomes.RHUDEL_HILLS, 3), "three diorite blocks right under the top");
		// Depth 4 under column 0, 0 gives no state at all, which is the kind of null that
		// surface() would keep.
		assertNull(LOTRBiomes.RHUDEL_HILLS.getSurfaceConfig().getStateAt(0, 0, 4, new Random()));
	}

	@Test
	void valleyOfSpidersIsMordorWithoutBasaltOrAshAndWithItsOwnSurface() {
		LOTRBiomeBase mordor = LOTRBiomes.MORDOR, valley = LOTRBiomes.VALLEY_OF_SPIDERS;
		assertTrue(ores(mordor).contains(Blocks.field_235337_cO_));
		assertFalse(ores(valley).contains(Blocks.field_235337_cO_));
		assertEquals(ExtendedWeatherType.ASHFALL, mordor.getBiomeExtendedWeather());
		assertEquals(ExtendedWeatherType.NONE, valley.getBiomeExtendedWeather());
		assertEquals(List.of(LOTRFeatures.MORDOR_SPIDER_LAIR, LOTRFeatures.MORDOR_CAMP), structures(valley));
		assertEquals(List.of(), animals(valley));
		Set<Block> mordorTop = surface(mordor, 0), valleyTop = surface(valley, 0);
		assertEquals(Set.of(LOTRBlocks.MORDOR_DIRT.get(), LOTRBlocks.MORDOR_GRAVEL.get()), mordorTop);
		assertEquals(Set.of(LOTRBlocks.MORDOR_DIRT.get(), LOTRBlocks.MORDOR_GRAVEL.get(), Blocks.field_196660_k), valleyTop);
	}
}
