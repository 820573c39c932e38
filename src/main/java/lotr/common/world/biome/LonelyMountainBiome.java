/*
 * Defines a mountain plains biome with no animals, no structures and no river, plus boulders,
 * andesite variants and sparse clustered conifers and dead trees. Its surface mixes two noise
 * conditions, and the first applies to the top layer only. The raw temperature is lowered at each
 * block position by a snowiness value built from noise at three frequencies, so it varies with
 * position rather than following one fixed biome value.
 */
package lotr.common.world.biome;

import lotr.common.world.biome.surface.MiddleEarthSurfaceConfig;
import lotr.common.world.biome.surface.SurfaceNoiseMixer;
import lotr.common.world.gen.feature.TreeCluster;
import lotr.common.world.gen.feature.grassblend.GrassBlends;
import lotr.common.world.map.RoadBlockProvider;

import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.IWorld;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeGenerationSettings;
import net.minecraft.world.biome.MobSpawnInfo;

public class LonelyMountainBiome extends LOTRBiomeBase {
	public LonelyMountainBiome(boolean major) {
        this(new Biome.Builder()
			.func_205415_a(Biome.RainType.RAIN)
			.func_205419_a(Biome.Category.PLAINS)
			.func_205421_a(0.15F)
			.func_205420_b(0.4F)
			.func_205414_c(0.6F)
			.func_205417_d(0.5F), major);
    }
    
    protected LonelyMountainBiome(Biome.Builder builder, boolean major) {
        super(builder, major);
    }
    
    @Override
    protected void addAnimals(MobSpawnInfo.Builder builder) {
    	//none
    }
    
    @Override
    protected void addBoulders(BiomeGenerationSettings.Builder builder) {
    	// Two boulder passes that differ only in block and in their last argument.
    	LOTRBiomeFeatures.addBoulders(builder, Blocks.field_150348_b.func_176223_P(), 1, 5, 32, 1);
    	LOTRBiomeFeatures.addBoulders(builder, Blocks.field_196656_g.func_176223_P(), 1, 5, 32, 2);
    }
    
    @Override
    protected void addStoneVariants(BiomeGenerationSettings.Builder builder) {
    	LOTRBiomeFeatures.addAndesite(builder);
    }
    
    /**
     * Empty override, so no structures are added here.
     */
    @Override
    protected void addStructures(BiomeGenerationSettings.Builder builder) {
    }
    
    @Override
    protected void setupSurface(MiddleEarthSurfaceConfig config) {
        // The first condition touches the top layer only; the second picks between two states
        // weighted 3 to 1, and both use the same scales.
        config.setSurfaceNoiseMixer(SurfaceNoiseMixer.createNoiseMixer(SurfaceNoiseMixer.Condition.conditionBuilder()
            .noiseIndex(1).scales(0.4, 0.09).threshold(0.075).state(Blocks.field_196656_g).topOnly(),
            SurfaceNoiseMixer.Condition.conditionBuilder()
            .noiseIndex(2).scales(0.4, 0.09).threshold(0.05).states(Blocks.field_150348_b, 3, Blocks.field_196656_g, 1)
        ));
    }
    
    @Override
    public Biome getRiver(IWorld world) {
        // Returns null rather than a river biome.
        return null;
    }
    
    @Override
    public float getStrengthOfAddedDepthNoise() {
        return 0.25F;
    }
    
    @Override
    protected void addVegetation(BiomeGenerationSettings.Builder builder) {
    	LOTRBiomeFeatures.addTreesWithClusters(this, builder, 0, 0.2F, TreeCluster.of(4, 40), loneMountainTrees());
    	LOTRBiomeFeatures.addGrass(this, builder, 10, GrassBlends.STANDARD);
    }
    
	@Override
	public RoadBlockProvider getRoadBlockProvider() {
		return RoadBlockProvider.DALE.withRepair(0.6F);
	}
	
	/**
	 * Builds a fresh array on each call, with entries alternating tree feature then integer. The
	 * integers total 2100, with dead spruce highest at 800, so any edit must keep the pairs in
	 * that order.
	 */
	protected final Object[] loneMountainTrees() {
		return new Object[] {
			LOTRBiomeFeatures.spruce(), 300,
			LOTRBiomeFeatures.spruceDead(), 800,
			LOTRBiomeFeatures.oakDead(), 600,
			LOTRBiomeFeatures.pine(), 100,
			LOTRBiomeFeatures.pineDead(), 300
		};
	}
	
	private float getLocalSnowiness(BlockPos pos) {
		int i = pos.func_177958_n();
		int k = pos.func_177952_p();
		// Samples the same noise at three frequencies per block: broad (0.002), medium (0.05) and
		// fine (0.3).
		double sNoiseL = SNOW_VARIETY_NOISE.func_215464_a((double)i * 0.002D, (double)k * 0.002D, false);
		double sNoiseM = SNOW_VARIETY_NOISE.func_215464_a((double)i * 0.05D, (double)k * 0.05D, false);
		double sNoiseS = SNOW_VARIETY_NOISE.func_215464_a((double)i * 0.3D, (double)k * 0.3D, false);
		// Weights of 0.6, 0.2 and 0.2 make the broad pattern dominate.
		sNoiseL *= 0.6D;
		sNoiseM *= 0.2D;
		sNoiseS *= 0.2D;
		// Negative sums are floored at 0 before 0.5 is added, so snowiness is never below 0.5. For
		// example, samples of 0.5, 0.5 and 0.5 give 0.3+0.1+0.1+0.5 = 1.0, while any negative sum
		// gives 0.5.
		float snowiness = (float) Math.max(sNoiseL + sNoiseM + sNoiseS, 0D) + 0.5F;
		// Only the upper bound can take effect here, capping any sum above 0.5 at 1.
		snowiness = MathHelper.func_76131_a(snowiness, 0F, 1F);
		return snowiness;
	}
	
	@Override
	public float getTemperatureRaw(float y, BlockPos pos) {
		// Subtracts snowiness times the actual biome's func_242445_k value less 0.15. With that
		// value at 0.55 and snowiness at 0.5, the result is y minus 0.2; with snowiness 1 it is y
		// minus 0.4.
		return y - getLocalSnowiness(pos) * (this.getActualBiome().func_242445_k() - 0.15F);
	}
}
