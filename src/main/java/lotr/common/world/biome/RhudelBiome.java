/*
 * Defines a plains biome and its hills variant. The plains add horses, donkeys, foxes, bears and
 * vipers, boulders, a crafting monument, house, tower, village and fortress structures, and
 * clustered mixed trees dominated by shrubs and cypress. Both public constructors end in the
 * protected one, which sets the grass colour, so the nested Hills class shares it. Hills keeps the
 * parent's animals, vegetation and road but drops all structures. It also uses a horizontal noise
 * scale of 50 and replaces the surface with zero filler depth and a three-deep subsoil layer.
 */
package lotr.common.world.biome;

import lotr.common.init.LOTRBlocks;
import lotr.common.world.biome.surface.MiddleEarthSurfaceConfig;
import lotr.common.world.gen.feature.LOTRFeatures;
import lotr.common.world.gen.feature.TreeCluster;
import lotr.common.world.gen.feature.grassblend.GrassBlends;
import lotr.common.world.map.RoadBlockProvider;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeGenerationSettings;
import net.minecraft.world.biome.MobSpawnInfo;
import net.minecraft.world.gen.blockstateprovider.WeightedBlockStateProvider;

public class RhudelBiome extends LOTRBiomeBase {
    public RhudelBiome(boolean major) {
        this(new Biome.Builder()
            .func_205415_a(Biome.RainType.RAIN)
			.func_205419_a(Biome.Category.PLAINS)
            .func_205421_a(0.2F)
            .func_205420_b(0.4F)
            .func_205414_c(0.9F)
            .func_205417_d(0.4F), major);
    }
    
    protected RhudelBiome(Biome.Builder builder, boolean major) {
        super(builder, major);
        // Set in this constructor so both the public constructor and Hills get this grass colour.
        biomeColors.setGrass(0xAFC11C);
    }
    
    @Override
    protected void addAnimals(MobSpawnInfo.Builder builder) {
        // Keeps the base animals and adds these on top; Hills relies on this by calling super.
        super.addAnimals(builder);
        addHorsesDonkeys(builder, 2);
        addFoxes(builder);
        addBears(builder);
        addVipers(builder, 1);
    }

    @Override
    protected void addStructures(BiomeGenerationSettings.Builder builder) {
        // Each provider holds one state with weight 1, so the monument uses only those blocks.
        LOTRBiomeFeatures.addCraftingMonument(builder, LOTRBlocks.RHUNIC_CRAFTING_TABLE.get().func_176223_P(),
                new WeightedBlockStateProvider().func_227407_a_(LOTRBlocks.RHUNIC_BRICK.get().func_176223_P(), 1),
                new WeightedBlockStateProvider().func_227407_a_(LOTRBlocks.RHUNIC_WALL.get().func_176223_P(), 1),
                new WeightedBlockStateProvider().func_227407_a_(LOTRBlocks.BRONZE_LANTERN.get().func_176223_P(), 1)
        );
        LOTRBiomeFeatures.addStructure(builder, LOTRFeatures.RHUDEL_HOUSE);
        LOTRBiomeFeatures.addStructure(builder, LOTRFeatures.RHUDEL_TOWER);
        LOTRBiomeFeatures.addStructure(builder, LOTRFeatures.RHUDEL_VILLAGE);
        LOTRBiomeFeatures.addStructure(builder, LOTRFeatures.RHUDEL_FORTRESS);
    }

	@Override
	public RoadBlockProvider getRoadBlockProvider() {
		return RoadBlockProvider.RHUN_PATH;
	}
	
	@Override
	protected void addBoulders(BiomeGenerationSettings.Builder builder) {
		LOTRBiomeFeatures.addBoulders(builder, Blocks.field_196654_e.func_176223_P(), 1, 3, 24, 4);
	}

	@Override
	protected void addVegetation(BiomeGenerationSettings.Builder builder) {
		LOTRBiomeFeatures.addTreesWithClusters(this, builder, 0, 0.1F, TreeCluster.of(8, 15), rhudelTrees());
		LOTRBiomeFeatures.addGrass(this, builder, 14, GrassBlends.STANDARD);
		LOTRBiomeFeatures.addDoubleGrass(builder, 8, GrassBlends.DOUBLE_STANDARD);
		LOTRBiomeFeatures.addRhunPlainsFlowers(builder, 3);
		LOTRBiomeFeatures.addDefaultDoubleFlowers(builder, 1);
		LOTRBiomeFeatures.addPanaxChance(builder, 30);
		LOTRBiomeFeatures.addAconitumChance(builder, 30);
        LOTRBiomeFeatures.addWildTeaChance(builder, 24);
    }

	/**
	 * Builds a fresh array on each call, with entries alternating feature then integer. The
	 * integers total 18321, and oak shrub (8000) plus cypress (5000) make up about 71% of that, so
	 * keep the feature–integer pairing when editing.
	 */
	protected final Object[] rhudelTrees() {
		return new Object[] {
			LOTRBiomeFeatures.oak(), 2000,
			LOTRBiomeFeatures.oakFancy(), 1000,
			LOTRBiomeFeatures.oakBees(), 200,
			LOTRBiomeFeatures.oakFancyBees(), 100,
			LOTRBiomeFeatures.birch(), 1000,
			LOTRBiomeFeatures.birchFancy(), 500,
			LOTRBiomeFeatures.birchBees(), 10,
			LOTRBiomeFeatures.birchFancyBees(), 5,
			LOTRBiomeFeatures.beech(), 200,
			LOTRBiomeFeatures.beechFancy(), 200,
			LOTRBiomeFeatures.beechBees(), 2,
			LOTRBiomeFeatures.beechFancyBees(), 2,
			LOTRBiomeFeatures.cypress(), 5000,
			LOTRBiomeFeatures.oakShrub(), 8000,
			LOTRBiomeFeatures.apple(), 50,
			LOTRBiomeFeatures.pear(), 50,
			LOTRBiomeFeatures.appleBees(), 1,
			LOTRBiomeFeatures.pearBees(), 1
		};
	}
	
	/**
	 * Hills variant with its own builder settings and the hills category. It passes through the
	 * protected constructor, so it keeps the parent's grass colour.
	 */
	public static class Hills extends RhudelBiome {
        public Hills(boolean major) {
            super(new Biome.Builder()
				.func_205415_a(Biome.RainType.RAIN)
				.func_205419_a(Biome.Category.EXTREME_HILLS)
				.func_205421_a(0.8F)
				.func_205420_b(0.8F)
				.func_205414_c(0.8F)
				.func_205417_d(0.9F), major);
        }
        
        @Override
        protected void addAnimals(MobSpawnInfo.Builder builder) {
            // Only calls super, so Hills has the same animals as the parent.
            super.addAnimals(builder);
        }
        
        /**
         * Empty override, so the hills get neither the monument nor any Rhudel structure.
         */
        @Override
        protected void addStructures(BiomeGenerationSettings.Builder builder) {
        }
        
        @Override
        protected void addVegetation(BiomeGenerationSettings.Builder builder) {
        	// Only calls super, so the hills keep the parent's clustered trees, grass, flowers and
        	// herbs.
        	super.addVegetation(builder);
        }
        
		@Override
		public double getHorizontalNoiseScale() {
			return 50D;
		}
		
		@Override
		public RoadBlockProvider getRoadBlockProvider() {
			// Same path provider as the parent.
			return RoadBlockProvider.RHUN_PATH;
		}
        
	    @Override
	    protected void setupSurface(MiddleEarthSurfaceConfig config) {
			// No super call: the filler depth is zeroed and a single subsoil layer of depth 3 is
			// added instead of running the base surface setup that the plains inherit.
			config.setFillerDepth(0D);
			config.addSubSoilLayer(Blocks.field_196654_e.func_176223_P(), 3);
	    }
	}
}
