/*
 * Builds every configured tree once, as a static field, and hands them out through getters for
 * biomes and saplings. The add methods put ores, carvers, boulders, monuments, structures, trees
 * and plant patches into a biome's generation settings builder. All trees come from one tree
 * builder, which picks the crown radius from the base trunk height. weighted() wraps features and
 * their weights in the mod's weighted random feature. The static fields call get() on the mod's
 * block registry objects while the class loads, so the class must not load before those blocks are
 * registered.
 */
package lotr.common.world.biome;

import java.util.List;

import lotr.common.init.LOTRBlocks;
import lotr.common.world.gen.carver.LOTRWorldCarvers;
import lotr.common.world.gen.feature.BoulderFeature;
import lotr.common.world.gen.feature.CraftingMonumentFeature;
import lotr.common.world.gen.feature.LOTRFeatures;
import lotr.common.world.gen.feature.TreeCluster;
import lotr.common.world.gen.feature.WeightedRandomFeatureConfig;
import lotr.common.world.gen.feature.grassblend.GrassBlends;
import lotr.common.world.gen.tree.MirkOakLeavesGrowthDecorator;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.world.biome.BiomeGenerationSettings;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.blockplacer.BlockPlacer;
import net.minecraft.world.gen.blockplacer.DoublePlantBlockPlacer;
import net.minecraft.world.gen.blockplacer.SimpleBlockPlacer;
import net.minecraft.world.gen.blockstateprovider.BlockStateProvider;
import net.minecraft.world.gen.blockstateprovider.SimpleBlockStateProvider;
import net.minecraft.world.gen.blockstateprovider.WeightedBlockStateProvider;
import net.minecraft.world.gen.carver.ConfiguredCarver;
import net.minecraft.world.gen.carver.WorldCarver;
import net.minecraft.world.gen.feature.BaseTreeFeatureConfig;
import net.minecraft.world.gen.feature.BlockClusterFeatureConfig;
import net.minecraft.world.gen.feature.BlockStateProvidingFeatureConfig;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.FeatureSpread;
import net.minecraft.world.gen.feature.NoFeatureConfig;
import net.minecraft.world.gen.feature.OreFeatureConfig;
import net.minecraft.world.gen.feature.ProbabilityConfig;
import net.minecraft.world.gen.feature.TwoLayerFeature;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraft.world.gen.foliageplacer.BlobFoliagePlacer;
import net.minecraft.world.gen.treedecorator.BeehiveTreeDecorator;
import net.minecraft.world.gen.treedecorator.TreeDecorator;
import net.minecraft.world.gen.trunkplacer.StraightTrunkPlacer;
import net.minecraftforge.fml.RegistryObject;

/**
 * The features biomes add to their generation settings, and the trees they and saplings grow.
 */
public class LOTRBiomeFeatures {
	/**
	 * Used as the leaves of the dead trees, so their crown is placed as air and they stand as bare
	 * trunks.
	 */
	private static final BlockState AIR = Blocks.field_150350_a.func_176223_P();

	/**
	 * Arguments are log, leaves, base trunk height, extra random height, and bees. The trunk is
	 * the base plus 0 to the extra, so OAK is 4 to 6 logs tall and OAK_FANCY 8 to 12. Fancy
	 * variants also get the wider crown.
	 */
	private static final ConfiguredFeature<?, ?> OAK = tree(Blocks.field_196617_K, Blocks.field_196642_C, 4, 2, false);
	private static final ConfiguredFeature<?, ?> OAK_FANCY = tree(Blocks.field_196617_K, Blocks.field_196642_C, 8, 4, false);
	private static final ConfiguredFeature<?, ?> OAK_BEES = tree(Blocks.field_196617_K, Blocks.field_196642_C, 4, 2, true);
	private static final ConfiguredFeature<?, ?> OAK_FANCY_BEES = tree(Blocks.field_196617_K, Blocks.field_196642_C, 8, 4, true);
	/**
	 * Dead trees pass an empty decorator list, so they never get beehives.
	 */
	private static final ConfiguredFeature<?, ?> OAK_DEAD = tree(Blocks.field_196617_K.func_176223_P(), AIR, 4, 2, List.of());
	/**
	 * Height 1 with no random part gives a one-log shrub with a radius-2 crown.
	 */
	private static final ConfiguredFeature<?, ?> OAK_SHRUB = tree(Blocks.field_196617_K, Blocks.field_196642_C, 1, 0, false);
	private static final ConfiguredFeature<?, ?> BIRCH = tree(Blocks.field_196619_M, Blocks.field_196647_Y, 5, 2, false);
	private static final ConfiguredFeature<?, ?> BIRCH_FANCY = tree(Blocks.field_196619_M, Blocks.field_196647_Y, 8, 4, false);
	private static final ConfiguredFeature<?, ?> BIRCH_BEES = tree(Blocks.field_196619_M, Blocks.field_196647_Y, 5, 2, true);
	private static final ConfiguredFeature<?, ?> BIRCH_FANCY_BEES = tree(Blocks.field_196619_M, Blocks.field_196647_Y, 8, 4, true);
	private static final ConfiguredFeature<?, ?> SPRUCE = tree(Blocks.field_196618_L, Blocks.field_196645_X, 6, 3, false);
	private static final ConfiguredFeature<?, ?> SPRUCE_DEAD = tree(Blocks.field_196618_L.func_176223_P(), AIR, 6, 3, List.of());
	private static final ConfiguredFeature<?, ?> BEECH = tree(LOTRBlocks.BEECH_LOG.get(), LOTRBlocks.BEECH_LEAVES.get(), 5, 3, false);
	private static final ConfiguredFeature<?, ?> BEECH_FANCY = tree(LOTRBlocks.BEECH_LOG.get(), LOTRBlocks.BEECH_LEAVES.get(), 9, 4, false);
	private static final ConfiguredFeature<?, ?> BEECH_BEES = tree(LOTRBlocks.BEECH_LOG.get(), LOTRBlocks.BEECH_LEAVES.get(), 5, 3, true);
	private static final ConfiguredFeature<?, ?> BEECH_FANCY_BEES = tree(LOTRBlocks.BEECH_LOG.get(), LOTRBlocks.BEECH_LEAVES.get(), 9, 4, true);
	/**
	 * A base of 10 gives trunks of 10 to 16 and a radius-3 crown.
	 */
	private static final ConfiguredFeature<?, ?> PINE = tree(LOTRBlocks.PINE_LOG.get(), LOTRBlocks.PINE_LEAVES.get(), 10, 6, false);
	private static final ConfiguredFeature<?, ?> PINE_DEAD = tree(LOTRBlocks.PINE_LOG.get().func_176223_P(), AIR, 10, 6, List.of());
	private static final ConfiguredFeature<?, ?> CYPRESS = tree(LOTRBlocks.CYPRESS_LOG.get(), LOTRBlocks.CYPRESS_LEAVES.get(), 8, 4, false);
	/**
	 * Mirk oaks take the mirk oak leaf decorator in place of beehives.
	 */
	private static final ConfiguredFeature<?, ?> MIRK_OAK = tree(LOTRBlocks.MIRK_OAK_LOG.get().func_176223_P(), LOTRBlocks.MIRK_OAK_LEAVES.get().func_176223_P(), 6, 3, List.of(new MirkOakLeavesGrowthDecorator()));
	/**
	 * 14 to 22 logs tall, yet the crown radius is still 3, because tree() has no size wider than
	 * that.
	 */
	private static final ConfiguredFeature<?, ?> MIRK_OAK_PARTY = tree(LOTRBlocks.MIRK_OAK_LOG.get().func_176223_P(), LOTRBlocks.MIRK_OAK_LEAVES.get().func_176223_P(), 14, 8, List.of(new MirkOakLeavesGrowthDecorator()));
	/**
	 * The mirk oak shrub takes no decorators at all, unlike the other mirk oaks.
	 */
	private static final ConfiguredFeature<?, ?> MIRK_OAK_SHRUB = tree(LOTRBlocks.MIRK_OAK_LOG.get().func_176223_P(), LOTRBlocks.MIRK_OAK_LEAVES.get().func_176223_P(), 1, 0, List.of());
	/**
	 * Each fruit feature is itself a weighted pick of two trees; see fruitTrees.
	 */
	private static final ConfiguredFeature<?, ?> APPLE = fruitTrees(LOTRBlocks.APPLE_LEAVES.get(), false);
	private static final ConfiguredFeature<?, ?> APPLE_BEES = fruitTrees(LOTRBlocks.APPLE_LEAVES.get(), true);
	private static final ConfiguredFeature<?, ?> PEAR = fruitTrees(LOTRBlocks.PEAR_LEAVES.get(), false);
	private static final ConfiguredFeature<?, ?> PEAR_BEES = fruitTrees(LOTRBlocks.PEAR_LEAVES.get(), true);
	private static final ConfiguredFeature<?, ?> ASPEN = tree(LOTRBlocks.ASPEN_LOG.get(), LOTRBlocks.ASPEN_LEAVES.get(), 6, 3, false);
	private static final ConfiguredFeature<?, ?> CEDAR = tree(LOTRBlocks.CEDAR_LOG.get(), LOTRBlocks.CEDAR_LEAVES.get(), 10, 4, false);
	private static final ConfiguredFeature<?, ?> CHERRY = tree(LOTRBlocks.CHERRY_LOG.get(), LOTRBlocks.CHERRY_LEAVES.get(), 4, 2, false);
	private static final ConfiguredFeature<?, ?> CHERRY_BEES = tree(LOTRBlocks.CHERRY_LOG.get(), LOTRBlocks.CHERRY_LEAVES.get(), 4, 2, true);
	private static final ConfiguredFeature<?, ?> CULUMALDA = tree(LOTRBlocks.CULUMALDA_LOG.get(), LOTRBlocks.CULUMALDA_LEAVES.get(), 4, 2, false);
	private static final ConfiguredFeature<?, ?> CULUMALDA_BEES = tree(LOTRBlocks.CULUMALDA_LOG.get(), LOTRBlocks.CULUMALDA_LEAVES.get(), 4, 2, true);
	private static final ConfiguredFeature<?, ?> FIR = tree(LOTRBlocks.FIR_LOG.get(), LOTRBlocks.FIR_LEAVES.get(), 8, 4, false);
	private static final ConfiguredFeature<?, ?> LAIRELOSSE = tree(LOTRBlocks.LAIRELOSSE_LOG.get(), LOTRBlocks.LAIRELOSSE_LEAVES.get(), 6, 3, false);
	private static final ConfiguredFeature<?, ?> LARCH = tree(LOTRBlocks.LARCH_LOG.get(), LOTRBlocks.LARCH_LEAVES.get(), 8, 4, false);

	/**
	 * Bee variants get a beehive decorator with a 0.05 chance per tree; the others get none.
	 */
	private static ConfiguredFeature<?, ?> tree(Block log, Block leaves, int height, int randomHeight, boolean bees) {
		return tree(log.func_176223_P(), leaves.func_176223_P(), height, randomHeight, bees ? List.of(new BeehiveTreeDecorator(0.05F)) : List.of());
	}

	/** A tall tree gets a wider crown; a leafless one is dead. */
	private static ConfiguredFeature<?, ?> tree(BlockState log, BlockState leaves, int height, int randomHeight, List<TreeDecorator> decorators) {
		// Only the base height counts here: 8 or more gives radius 3 and anything lower gives 2.
		// So BIRCH at 5 gets 2 and BIRCH_FANCY at 8 gets 3. The blob crown has no offset and is 3
		// blocks tall, and the trunk has no second random part.
		int radius = height >= 8 ? 3 : 2;
		return Feature.field_236291_c_.func_225566_b_(new BaseTreeFeatureConfig.Builder(new SimpleBlockStateProvider(log), new SimpleBlockStateProvider(leaves),
			new BlobFoliagePlacer(FeatureSpread.func_242252_a(radius), FeatureSpread.func_242252_a(0), 3), new StraightTrunkPlacer(height, randomHeight, 0), new TwoLayerFeature(1, 0, 1))
			.func_236700_a_().func_236703_a_(decorators).func_225568_b_());
	}

	/** Oaks bearing the fruit leaves, plain and tall, one of each picked alike. */
	private static ConfiguredFeature<?, ?> fruitTrees(Block fruitLeaves, boolean bees) {
		// A plain fruit oak of 4 to 6 and a tall one of 8 to 12, each at weight 1, so each is
		// picked half the time.
		return weighted(tree(Blocks.field_196617_K, fruitLeaves, 4, 2, bees), 1, tree(Blocks.field_196617_K, fruitLeaves, 8, 4, bees), 1);
	}

	/** One of the features, each given with its weight after it. */
	private static ConfiguredFeature<?, ?> weighted(Object... featuresAndWeights) {
		// Arguments alternate feature, weight. For example, (OAK, 3, BIRCH, 1) picks OAK three
		// times in four.
		return LOTRFeatures.WEIGHTED_RANDOM.func_225566_b_(WeightedRandomFeatureConfig.fromEntries(featuresAndWeights));
	}

	/**
	 * Each getter returns the one shared instance built when the class loads.
	 */
	public static ConfiguredFeature<?, ?> oak() { return OAK; }
	public static ConfiguredFeature<?, ?> oakFancy() { return OAK_FANCY; }
	public static ConfiguredFeature<?, ?> oakBees() { return OAK_BEES; }
	public static ConfiguredFeature<?, ?> oakFancyBees() { return OAK_FANCY_BEES; }
	public static ConfiguredFeature<?, ?> oakDead() { return OAK_DEAD; }
	public static ConfiguredFeature<?, ?> oakShrub() { return OAK_SHRUB; }
	public static ConfiguredFeature<?, ?> birch() { return BIRCH; }
	public static ConfiguredFeature<?, ?> birchFancy() { return BIRCH_FANCY; }
	public static ConfiguredFeature<?, ?> birchBees() { return BIRCH_BEES; }
	public static ConfiguredFeature<?, ?> birchFancyBees() { return BIRCH_FANCY_BEES; }
	public static ConfiguredFeature<?, ?> spruce() { return SPRUCE; }
	public static ConfiguredFeature<?, ?> spruceDead() { return SPRUCE_DEAD; }
	public static ConfiguredFeature<?, ?> beech() { return BEECH; }
	public static ConfiguredFeature<?, ?> beechFancy() { return BEECH_FANCY; }
	public static ConfiguredFeature<?, ?> beechBees() { return BEECH_BEES; }
	public static ConfiguredFeature<?, ?> beechFancyBees() { return BEECH_FANCY_BEES; }
	public static ConfiguredFeature<?, ?> pine() { return PINE; }
	public static ConfiguredFeature<?, ?> pineDead() { return PINE_DEAD; }
	public static ConfiguredFeature<?, ?> cypress() { return CYPRESS; }
	public static ConfiguredFeature<?, ?> mirkOak() { return MIRK_OAK; }
	public static ConfiguredFeature<?, ?> mirkOakParty() { return MIRK_OAK_PARTY; }
	public static ConfiguredFeature<?, ?> mirkOakShrub() { return MIRK_OAK_SHRUB; }
	public static ConfiguredFeature<?, ?> apple() { return APPLE; }
	public static ConfiguredFeature<?, ?> appleBees() { return APPLE_BEES; }
	public static ConfiguredFeature<?, ?> pear() { return PEAR; }
	public static ConfiguredFeature<?, ?> pearBees() { return PEAR_BEES; }
	public static ConfiguredFeature<?, ?> aspen() { return ASPEN; }
	public static ConfiguredFeature<?, ?> cedar() { return CEDAR; }
	public static ConfiguredFeature<?, ?> cherry() { return CHERRY; }
	public static ConfiguredFeature<?, ?> cherryBees() { return CHERRY_BEES; }
	public static ConfiguredFeature<?, ?> culumalda() { return CULUMALDA; }
	public static ConfiguredFeature<?, ?> culumaldaBees() { return CULUMALDA_BEES; }
	public static ConfiguredFeature<?, ?> fir() { return FIR; }
	public static ConfiguredFeature<?, ?> lairelosse() { return LAIRELOSSE; }
	public static ConfiguredFeature<?, ?> larch() { return LARCH; }

	/**
	 * Each vein has up to size blocks. It is placed count times per chunk, at a random spot within
	 * the chunk and a height below maxHeight.
	 */
	private static void addOre(BiomeGenerationSettings.Builder builder, BlockState ore, int size, int count, int maxHeight) {
		builder.func_242513_a(GenerationStage.Decoration.UNDERGROUND_ORES, Feature.field_202290_aj.func_225566_b_(new OreFeatureConfig(OreFeatureConfig.FillerBlockType.field_241882_a, ore, size))
			.func_242733_d(maxHeight).func_242728_a().func_242731_b(count));
	}

	/**
	 * The two stone blocks here and andesite all come in 33-block veins, ten per chunk, below y
	 * 80.
	 */
	public static void addStoneVariants(BiomeGenerationSettings.Builder builder) {
		addOre(builder, Blocks.field_196650_c.func_176223_P(), 33, 10, 80);
		addOre(builder, Blocks.field_196654_e.func_176223_P(), 33, 10, 80);
		addAndesite(builder);
	}

	/**
	 * Split out so that a biome can add andesite without the other two stones.
	 */
	public static void addAndesite(BiomeGenerationSettings.Builder builder) {
		addOre(builder, Blocks.field_196656_g.func_176223_P(), 33, 10, 80);
	}

	/**
	 * 17-block veins 20 times below y 128, and 9-block veins 20 times below y 64.
	 */
	public static void addCommonOres(BiomeGenerationSettings.Builder builder) {
		addOre(builder, Blocks.field_150365_q.func_176223_P(), 17, 20, 128);
		addOre(builder, Blocks.field_150366_p.func_176223_P(), 9, 20, 64);
	}

	/** Canyons on land; underwater canyons and caves, which cut what lies under water. */
	public static void addCarvers(BiomeGenerationSettings.Builder builder) {
		// Canyons carve air at a chance of 0.02. The liquid stage gets underwater canyons at 0.02
		// and underwater caves at 0.06, three times as likely.
		builder.func_242512_a(GenerationStage.Carving.AIR, carver(LOTRWorldCarvers.CANYON, 0.02F));
		builder.func_242512_a(GenerationStage.Carving.LIQUID, carver(LOTRWorldCarvers.UNDERWATER_CANYON, 0.02F));
		builder.func_242512_a(GenerationStage.Carving.LIQUID, carver(LOTRWorldCarvers.UNDERWATER_CAVE, 0.06F));
	}

	@SuppressWarnings("unchecked")
	private static ConfiguredCarver<?> carver(RegistryObject<WorldCarver<?>> carver, float probability) {
		return ((WorldCarver<ProbabilityConfig>) carver.get()).func_242761_a(new ProbabilityConfig(probability));
	}

	public static void addStoneOrcishOres(BiomeGenerationSettings.Builder builder) {
		// Morgul iron is placed like the common iron vein. Durnor veins are as small but rarer: 8
		// per chunk, below y 48.
		addOre(builder, LOTRBlocks.MORGUL_IRON_ORE.get().func_176223_P(), 9, 20, 64);
		addOre(builder, LOTRBlocks.DURNOR_ORE.get().func_176223_P(), 9, 8, 48);
	}

	public static void addBasalt(BiomeGenerationSettings.Builder builder) {
		// Basalt in 33-block veins, ten per chunk, up to y 128.
		addOre(builder, Blocks.field_235337_cO_.func_176223_P(), 33, 10, 128);
	}

	/** Boulders of minWidth to maxWidth blocks, count tries in one chunk of chance. */
	public static void addBoulders(BiomeGenerationSettings.Builder builder, BlockState state, int minWidth, int maxWidth, int chance, int count) {
		// The chance is rolled first, then count boulders are spread in the chunk. Chance 4 and
		// count 2 give two boulders in about a quarter of chunks.
		builder.func_242513_a(GenerationStage.Decoration.LOCAL_MODIFICATIONS, LOTRFeatures.BOULDER.func_225566_b_(new BoulderFeature.Config(new SimpleBlockStateProvider(state), minWidth, maxWidth))
			.func_242728_a().func_242731_b(count).func_242729_a(chance));
	}

	/** A crafting table on a brick base between walls topped with the given blocks, in one chunk of 120. */
	public static void addCraftingMonument(BiomeGenerationSettings.Builder builder, BlockState table, BlockStateProvider base, BlockStateProvider wall, BlockStateProvider top) {
		// The table is one fixed block state, while base, wall and top are providers, so they can
		// mix blocks.
		builder.func_242513_a(GenerationStage.Decoration.SURFACE_STRUCTURES, LOTRFeatures.CRAFTING_MONUMENT.func_225566_b_(new CraftingMonumentFeature.Config(new SimpleBlockStateProvider(table), base, wall, top))
			.func_242728_a().func_242729_a(120));
	}

	public static void addStructure(BiomeGenerationSettings.Builder builder, Structure<NoFeatureConfig> structure) {
		// The structure is added with an empty config; where it appears is left to the structure's
		// own placement.
		builder.func_242516_a(structure.func_236391_a_(NoFeatureConfig.field_236559_b_));
	}

	/** Trees weighted as given (each tree followed by its weight): count per chunk, plus one more in a share extraChance of chunks. */
	public static void addTrees(LOTRBiomeBase biome, BiomeGenerationSettings.Builder builder, int count, float extraChance, Object... weightedTrees) {
		// One spread feature backs both placements below, and a count or extraChance of 0 skips
		// its part. Count 2 with extraChance 0.1 gives two trees per chunk plus one more in one
		// chunk of round(1/0.1)=10. An extraChance above 2/3 rounds to 1, which puts the extra
		// tree in every chunk.
		ConfiguredFeature<?, ?> trees = weighted(weightedTrees).func_242728_a();
		if (count > 0) {
			builder.func_242513_a(GenerationStage.Decoration.VEGETAL_DECORATION, trees.func_242731_b(count));
		}
		if (extraChance > 0F) {
			builder.func_242513_a(GenerationStage.Decoration.VEGETAL_DECORATION, trees.func_242729_a(Math.round(1F / extraChance)));
		}
	}

	/** As addTrees, with clusters of the same trees besides. */
	public static void addTreesWithClusters(LOTRBiomeBase biome, BiomeGenerationSettings.Builder builder, int count, float extraChance, TreeCluster cluster, Object... weightedTrees) {
		addTrees(biome, builder, count, extraChance, weightedTrees);
		// Clusters add cluster.count more trees of the same mix, in one chunk of cluster.chance,
		// on top of the addTrees placements.
		builder.func_242513_a(GenerationStage.Decoration.VEGETAL_DECORATION, weighted(weightedTrees).func_242728_a().func_242731_b(cluster.count).func_242729_a(cluster.chance));
	}

	private static void addPatch(BiomeGenerationSettings.Builder builder, BlockStateProvider plants, BlockPlacer placer, int tries, int count) {
		// Each placement tries up to tries spots around it for the plants, and there are count
		// placements per chunk.
		builder.func_242513_a(GenerationStage.Decoration.VEGETAL_DECORATION, Feature.field_227248_z_.func_225566_b_(new BlockClusterFeatureConfig.Builder(plants, placer).func_227315_a_(tries).func_227322_d_())
			.func_242728_a().func_242731_b(count));
	}

	private static void addChancePatch(BiomeGenerationSettings.Builder builder, Block plant, int chance) {
		// A 32-try patch of one plant, placed in one chunk of chance.
		builder.func_242513_a(GenerationStage.Decoration.VEGETAL_DECORATION, Feature.field_227248_z_.func_225566_b_(new BlockClusterFeatureConfig.Builder(new SimpleBlockStateProvider(plant.func_176223_P()), SimpleBlockPlacer.field_236447_c_).func_227315_a_(32).func_227322_d_())
			.func_242728_a().func_242729_a(chance));
	}

	private static BlockStateProvider plants(Block... plants) {
		// Every plant has weight 1, so each is equally likely.
		WeightedBlockStateProvider provider = new WeightedBlockStateProvider();
		for (Block plant : plants) {
			provider.func_227407_a_(plant.func_176223_P(), 1);
		}
		return provider;
	}

	public static void addGrass(LOTRBiomeBase biome, BiomeGenerationSettings.Builder builder, int count, GrassBlends blend) {
		// The blend supplies the mix of grass blocks; single grass uses 32 tries.
		addPatch(builder, blend.getProvider(), SimpleBlockPlacer.field_236447_c_, 32, count);
	}

	public static void addDoubleGrass(BiomeGenerationSettings.Builder builder, int count, GrassBlends blend) {
		// Double grass uses the double-plant placer, so the plants are two blocks tall, and twice
		// the tries.
		addPatch(builder, blend.getProvider(), DoublePlantBlockPlacer.field_236444_c_, 64, count);
	}

	public static void addForestFlowers(BiomeGenerationSettings.Builder builder, int count) {
		// Two vanilla flowers at equal weight, 64 tries per patch.
		addPatch(builder, plants(Blocks.field_196605_bc, Blocks.field_196606_bd), SimpleBlockPlacer.field_236447_c_, 64, count);
	}

	public static void addRhunPlainsFlowers(BiomeGenerationSettings.Builder builder, int count) {
		// The same as the forest flowers, with a third flower added at equal weight.
		addPatch(builder, plants(Blocks.field_196605_bc, Blocks.field_196606_bd, Blocks.field_196616_bl), SimpleBlockPlacer.field_236447_c_, 64, count);
	}

	public static void addDefaultDoubleFlowers(BiomeGenerationSettings.Builder builder, int count) {
		addPatch(builder, plants(Blocks.field_196801_ge, Blocks.field_196802_gf), DoublePlantBlockPlacer.field_236444_c_, 64, count);
	}

	public static void addMoreMushroomsFreq(BiomeGenerationSettings.Builder builder, int count) {
		// The two mushrooms at equal weight, count patches per chunk.
		addPatch(builder, plants(Blocks.field_150338_P, Blocks.field_150337_Q), SimpleBlockPlacer.field_236447_c_, 64, count);
	}

	public static void addMirkShroomsFreq(BiomeGenerationSettings.Builder builder, int count) {
		addPatch(builder, plants(LOTRBlocks.MIRK_SHROOM.get()), SimpleBlockPlacer.field_236447_c_, 64, count);
	}

	public static void addFallenLogs(BiomeGenerationSettings.Builder builder, int count) {
		// Each fallen log is one of two log blocks at equal weight, count per chunk.
		builder.func_242513_a(GenerationStage.Decoration.VEGETAL_DECORATION, LOTRFeatures.FALLEN_LOG.func_225566_b_(new BlockStateProvidingFeatureConfig(plants(Blocks.field_196617_K, Blocks.field_196618_L)))
			.func_242728_a().func_242731_b(count));
	}

	public static void addPanaxChance(BiomeGenerationSettings.Builder builder, int chance) {
		// Panax, aconitum and wild tea each come as a 32-try patch in one chunk of chance.
		addChancePatch(builder, LOTRBlocks.PANAX.get(), chance);
	}

	public static void addAconitumChance(BiomeGenerationSettings.Builder builder, int chance) {
		addChancePatch(builder, LOTRBlocks.ACONITUM.get(), chance);
	}

	public static void addWildTeaChance(BiomeGenerationSettings.Builder builder, int chance) {
		addChancePatch(builder, LOTRBlocks.WILD_TEA.get(), chance);
	}
}
