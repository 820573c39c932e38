/*
 * Holds one biome's settings until it is built. initialiseBiome runs the overridable add hooks to
 * fill the generation settings and creature spawns. It then creates the surface config for
 * setupSurface to adjust, folds the BiomeColors into the biome effects, and builds the Biome from
 * the builder given at construction. The built biome and surface config are kept, and
 * getActualBiome prefers the running server's registry copy. Further hooks give road blocks, the
 * river variant, weather and noise scales.
 */
package lotr.common.world.biome;

import java.util.stream.IntStream;

import lotr.common.init.LOTRBiomes;
import lotr.common.init.LOTREntities;
import lotr.common.world.biome.surface.MiddleEarthSurfaceConfig;
import lotr.common.world.gen.feature.grassblend.GrassBlends;
import lotr.common.world.map.RoadBlockProvider;

import net.minecraft.util.ResourceLocation;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.SharedSeedRandom;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.IWorld;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeAmbience;
import net.minecraft.world.biome.BiomeGenerationSettings;
import net.minecraft.world.biome.MobSpawnInfo;
import net.minecraft.world.gen.PerlinNoiseGenerator;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/**
 * A Middle-earth biome: its class adds the features, structures, spawns and surface, and the biome
 * is built from them when the biome registry event fires. The plain base has the mod's canyon and
 * underwater carvers, the usual stone variants, ores, grass and farm animals, and a grass and dirt
 * surface.
 */
public class LOTRBiomeBase {
	/**
	 * The fixed seed makes this noise the same in every world, over octaves 0 to 2 inclusive.
	 */
	protected static final PerlinNoiseGenerator SNOW_VARIETY_NOISE = new PerlinNoiseGenerator(new SharedSeedRandom(4920834982L), IntStream.rangeClosed(0, 2));
	private static final int DEFAULT_WATER_COLOR = 0x3F76E4;

	/**
	 * Subclasses must set colours here before initialiseBiome reads them; later changes do not
	 * reach the built biome.
	 */
	protected final BiomeColors biomeColors = new BiomeColors();
	private final Biome.Builder builder;
	private final int waterColor;
	private final boolean major;
	/**
	 * Null until initialiseBiome runs, so getSurfaceConfig returns null before then.
	 */
	private MiddleEarthSurfaceConfig surfaceConfig;
	/**
	 * Null until initialiseBiome runs. Until then getRegistryName throws NullPointerException, and
	 * so does getActualBiome while a server is running.
	 */
	private Biome initialisedBiome;

	public LOTRBiomeBase(Biome.Builder builder, boolean major) {
		this(builder, DEFAULT_WATER_COLOR, major);
	}

	protected LOTRBiomeBase(Biome.Builder builder, int waterColor, boolean major) {
		this.builder = builder;
		this.waterColor = waterColor;
		this.major = major;
	}

	/** Builds the biome from what its class adds; the registry event does this once. */
	public Biome initialiseBiome() {
		// The hooks run in this fixed order, which is also the order their features reach the
		// builder.
		BiomeGenerationSettings.Builder generation = new BiomeGenerationSettings.Builder();
		addCarvers(generation);
		addStoneVariants(generation);
		addOres(generation);
		addBasalt(generation);
		addBoulders(generation);
		addStructures(generation);
		addVegetation(generation);
		MobSpawnInfo.Builder spawns = new MobSpawnInfo.Builder();
		addAnimals(spawns);
		// Each call makes a new config and replaces the old one; setupSurface changes it in place
		// before getSurfaceConfig can hand it out.
		surfaceConfig = new MiddleEarthSurfaceConfig(Blocks.field_196658_i.func_176223_P(), Blocks.field_150346_d.func_176223_P());
		setupSurface(surfaceConfig);
		// The game's biome effects have no cloud colour or fogginess, so those two are not applied.
		BiomeAmbience.Builder effects = new BiomeAmbience.Builder().func_235246_b_(biomeColors.water != -1 ? biomeColors.water : waterColor).func_235248_c_(329011).func_235239_a_(biomeColors.fog != -1 ? biomeColors.fog : 12638463).func_242539_d_(biomeColors.sky != -1 ? biomeColors.sky : 7907327);
		// Grass and foliage have no fallback: when unset, the effects builder is simply not given
		// them.
		if (biomeColors.grass != -1) {
			effects.func_242541_f_(biomeColors.grass);
		}
		if (biomeColors.foliage != -1) {
			effects.func_242540_e_(biomeColors.foliage);
		}
		// Each call rebuilds from the same builder and replaces initialisedBiome.
		initialisedBiome = builder.func_242457_a(generation.func_242508_a()).func_242458_a(spawns.func_242577_b()).func_235097_a_(effects.func_235238_a_()).func_242455_a();
		return initialisedBiome;
	}

	public ResourceLocation getRegistryName() {
		return initialisedBiome.getRegistryName();
	}

	public Biome getInitialisedBiome() {
		return initialisedBiome;
	}

	/** The biome as the running server's registries hold it under this biome's name. */
	public Biome getActualBiome() {
		MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
		// When no server is running, or the lookup yields null, the biome built here is returned
		// instead.
		Biome actual = server == null ? null : server.func_244267_aX().func_243612_b(Registry.field_239720_u_).func_82594_a(initialisedBiome.getRegistryName());
		return actual != null ? actual : initialisedBiome;
	}

	public MiddleEarthSurfaceConfig getSurfaceConfig() {
		return surfaceConfig;
	}

	protected void addCarvers(BiomeGenerationSettings.Builder builder) {
		LOTRBiomeFeatures.addCarvers(builder);
	}

	protected void addStoneVariants(BiomeGenerationSettings.Builder builder) {
		LOTRBiomeFeatures.addStoneVariants(builder);
	}

	protected void addOres(BiomeGenerationSettings.Builder builder) {
		LOTRBiomeFeatures.addCommonOres(builder);
	}

	/**
	 * The base adds no basalt, boulders or structures; subclasses override these empty hooks.
	 */
	protected void addBasalt(BiomeGenerationSettings.Builder builder) {
	}

	protected void addBoulders(BiomeGenerationSettings.Builder builder) {
	}

	protected void addStructures(BiomeGenerationSettings.Builder builder) {
	}

	protected void addVegetation(BiomeGenerationSettings.Builder builder) {
		LOTRBiomeFeatures.addGrass(this, builder, 4, GrassBlends.STANDARD);
	}

	protected void addAnimals(MobSpawnInfo.Builder builder) {
		// Four creature spawners in groups of exactly 4, with weights 12, 10, 10 and 8.
		addCreature(builder, EntityType.field_200737_ac, 12, 4, 4);
		addCreature(builder, EntityType.field_200784_X, 10, 4, 4);
		addCreature(builder, EntityType.field_200795_i, 10, 4, 4);
		addCreature(builder, EntityType.field_200796_j, 8, 4, 4);
	}

	/**
	 * Not called within this class. The first type gets twice the weight: weight 3 gives 6 with
	 * groups of 2 to 6, and the second type gets 3 with groups of 1 to 3.
	 */
	protected void addHorsesDonkeys(MobSpawnInfo.Builder builder, int weight) {
		addCreature(builder, EntityType.field_200762_B, weight * 2, 2, 6);
		addCreature(builder, EntityType.field_200804_r, weight, 1, 3);
	}

	/**
	 * Like addBears and addVipers, this is never called by the base addAnimals; subclasses call it
	 * from their own.
	 */
	protected void addFoxes(MobSpawnInfo.Builder builder) {
		addCreature(builder, EntityType.field_220356_B, 8, 2, 4);
	}

	protected void addBears(MobSpawnInfo.Builder builder) {
		addCreature(builder, LOTREntities.BEAR.get(), 4, 1, 2);
	}

	protected void addVipers(MobSpawnInfo.Builder builder, int weight) {
		addCreature(builder, LOTREntities.VIPER.get(), weight, 1, 2);
	}

	/**
	 * Every spawn goes into the CREATURE classification, with min and max as the group size
	 * bounds.
	 */
	private static void addCreature(MobSpawnInfo.Builder builder, EntityType<?> type, int weight, int min, int max) {
		builder.func_242575_a(EntityClassification.CREATURE, new MobSpawnInfo.Spawners(type, weight, min, max));
	}

	protected void setupSurface(MiddleEarthSurfaceConfig config) {
	}

	public RoadBlockProvider getRoadBlockProvider() {
		return RoadBlockProvider.PATH;
	}

	/** The river variant of this biome, or null for none. */
	public Biome getRiver(IWorld world) {
		// Gives the built biome of LOTRBiomes.RIVER, which is null until that biome has been
		// initialised.
		return LOTRBiomes.RIVER.getInitialisedBiome();
	}

	public ExtendedWeatherType getBiomeExtendedWeather() {
		return ExtendedWeatherType.NONE;
	}

	/**
	 * Like getHorizontalNoiseScale, this is a fixed default that subclasses can override: 1 here,
	 * 400 there.
	 */
	public float getStrengthOfAddedDepthNoise() {
		return 1F;
	}

	public double getHorizontalNoiseScale() {
		return 400D;
	}

	/** The temperature at the position, from the one its height gives. */
	public float getTemperatureRaw(float y, BlockPos pos) {
		// The base returns y unchanged and ignores pos.
		return y;
	}

	/** Colours a biome sets for its grass, foliage, sky, clouds, fog and water; unset ones are -1. */
	public static class BiomeColors {
		/**
		 * -1 means unset, and initialiseBiome swaps any -1 for a default, so a colour whose int
		 * value is -1 cannot be set.
		 */
		private int grass = -1, foliage = -1, sky = -1, clouds = -1, fog = -1, water = -1;
		private boolean foggy;

		/**
		 * Each setter returns this so calls chain, for example setGrass(g).setSky(s).
		 */
		public BiomeColors setGrass(int color) {
			grass = color;
			return this;
		}

		public BiomeColors setFoliage(int color) {
			foliage = color;
			return this;
		}

		public BiomeColors setSky(int color) {
			sky = color;
			return this;
		}

		public BiomeColors setClouds(int color) {
			clouds = color;
			return this;
		}

		public BiomeColors setFog(int color) {
			fog = color;
			return this;
		}

		public BiomeColors setFoggy(boolean foggy) {
			this.foggy = foggy;
			return this;
		}

		public BiomeColors setWater(int color) {
			water = color;
			return this;
		}
	}
}
