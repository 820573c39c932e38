/*
 * Defines a rainless desert variant of the Mordor biome with its own grass and sky colours, no
 * basalt and no extended weather. It adds only a spider lair and a camp as structures. After the
 * Mordor surface setup runs, it installs a three-condition noise mixer of a vanilla block, Mordor
 * dirt and Mordor gravel.
 */
package lotr.common.world.biome;

import lotr.common.init.LOTRBlocks;
import lotr.common.world.biome.surface.MiddleEarthSurfaceConfig;
import lotr.common.world.biome.surface.SurfaceNoiseMixer;
import lotr.common.world.gen.feature.LOTRFeatures;

import net.minecraft.block.Blocks;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeGenerationSettings;

public class ValleyOfSpidersBiome extends MordorBiome {
    public ValleyOfSpidersBiome(boolean major) {
        super(new Biome.Builder()
				.func_205415_a(Biome.RainType.NONE)
				.func_205419_a(Biome.Category.DESERT)
				.func_205421_a(0.2F)
				.func_205420_b(0.2F)
				.func_205414_c(0.8F)
				.func_205417_d(0.3F), major);
		// Colours are set after the Mordor constructor has run, so these override any grass and
		// sky colours it set.
		biomeColors.setGrass(0x61585A);
		biomeColors.setSky(0x605555);
    }
  
    /**
     * Empty override stops the Mordor basalt step from adding anything.
     */
    @Override
    protected void addBasalt(BiomeGenerationSettings.Builder builder) {
    }
    
    @Override
    protected void addStructures(BiomeGenerationSettings.Builder builder) {
        // No super call, so only these two structures are added.
        LOTRBiomeFeatures.addStructure(builder, LOTRFeatures.MORDOR_SPIDER_LAIR);
        LOTRBiomeFeatures.addStructure(builder, LOTRFeatures.MORDOR_CAMP);
    }
    
    @Override
    public ExtendedWeatherType getBiomeExtendedWeather() {
    	// Overrides the inherited weather with NONE.
    	return ExtendedWeatherType.NONE;
    }
    
    @Override
    protected void setupSurface(MiddleEarthSurfaceConfig config) {
    	// Runs the Mordor setup first so the mixer set next is the last one applied. The three
    	// conditions share the same scales and use noise indices 1 to 3 with thresholds of 0.3,
    	// 0.25 and 0.35.
    	super.setupSurface(config);
        config.setSurfaceNoiseMixer(SurfaceNoiseMixer.createNoiseMixer(SurfaceNoiseMixer.Condition.conditionBuilder()
            .noiseIndex(1).scales(0.3, 0.06).threshold(0.3).state(Blocks.field_196660_k),
            SurfaceNoiseMixer.Condition.conditionBuilder()
            .noiseIndex(2).scales(0.3, 0.06).threshold(0.25).state(LOTRBlocks.MORDOR_DIRT),
            SurfaceNoiseMixer.Condition.conditionBuilder()
            .noiseIndex(3).scales(0.3, 0.06).threshold(0.35).state(LOTRBlocks.MORDOR_GRAVEL)
        ));
    }
}
