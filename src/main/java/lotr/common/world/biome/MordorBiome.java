/*
 * Builds a rainless desert-category biome from fixed builder values, tints its grass, sky and fog,
 * leaves animal spawns empty, adds basalt through the shared feature helper, lays Mordor dirt as
 * both top and filler, and reports ashfall weather.
 */
package lotr.common.world.biome;

import lotr.common.init.LOTRBlocks;
import lotr.common.world.biome.surface.MiddleEarthSurfaceConfig;
import lotr.common.world.biome.surface.SurfaceNoiseMixer;

import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeGenerationSettings;
import net.minecraft.world.biome.MobSpawnInfo;

/**
 * Barren land of dark dirt and gravel over basalt, with no animals and ash falling.
 */
public class MordorBiome extends LOTRBiomeBase {
	public MordorBiome(boolean major) {
		this(new Biome.Builder()
			.func_205415_a(Biome.RainType.NONE)
			.func_205419_a(Biome.Category.DESERT)
			.func_205421_a(0.2F)
			.func_205420_b(0.1F)
			.func_205414_c(1.5F)
			.func_205417_d(0.0F), major);
	}

	/**
	 * A subclass can pass its own builder here and still get these colours, the empty spawns and
	 * the surface below.
	 */
	protected MordorBiome(Biome.Builder builder, boolean major) {
		super(builder, major);
		biomeColors.setGrass(0x5E5A49).setSky(0x6F5F5B).setFog(0x3C2D2B);
	}

	@Override
	protected void addAnimals(MobSpawnInfo.Builder builder) {
	}

	@Override
	protected void addBasalt(BiomeGenerationSettings.Builder builder) {
		LOTRBiomeFeatures.addBasalt(builder);
	}

	@Override
	protected void setupSurface(MiddleEarthSurfaceConfig config) {
		config.setTop(LOTRBlocks.MORDOR_DIRT.get().func_176223_P());
		config.setFiller(LOTRBlocks.MORDOR_DIRT.get().func_176223_P());
		// Gravel replaces dirt where noise index 1, read at scales 0.3 and 0.06 and summed,
		// exceeds 0.3; the condition is not topOnly, so it also replaces filler down to the filler
		// depth.
		config.setSurfaceNoiseMixer(SurfaceNoiseMixer.createNoiseMixer(SurfaceNoiseMixer.Condition.conditionBuilder()
			.noiseIndex(1).scales(0.3, 0.06).threshold(0.3).state(LOTRBlocks.MORDOR_GRAVEL)));
	}

	@Override
	public ExtendedWeatherType getBiomeExtendedWeather() {
		return ExtendedWeatherType.ASHFALL;
	}
}
