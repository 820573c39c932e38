/*
 * Declares the mod's biomes. Each LOTRBiomeBase object is created when this class loads, but the
 * register calls its initialiseBiome to produce the actual Biome only when the biome registry
 * event fires. The two Angmar entries share a builder helper. The Mordor, Gorgoroth, Mordor
 * mountains and Mordor river entries share MordorBiome with different flags.
 */
package lotr.common.init;

import lotr.common.world.biome.DolGuldurBiome;
import lotr.common.world.biome.LOTRBiomeBase;
import lotr.common.world.biome.LonelyMountainBiome;
import lotr.common.world.biome.MordorBiome;
import lotr.common.world.biome.RhudelBiome;
import lotr.common.world.biome.ValleyOfSpidersBiome;

import net.minecraft.world.biome.Biome;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The mod's biomes; each is built and registered when the biome registry event fires.
 */
public class LOTRBiomes {
	/**
	 * Entries reach the game only once this register is attached to the mod event bus. Each name
	 * becomes the id "lotr:<name>".
	 */
	public static final DeferredRegister<Biome> BIOMES = DeferredRegister.create(ForgeRegistries.BIOMES, "lotr");

	/**
	 * Builder settings in order: rain, the river category, depth -0.5, scale 0, temperature 0.5
	 * and downfall 0.5.
	 */
	public static final LOTRBiomeBase RIVER = register("river", new LOTRBiomeBase(new Biome.Builder()
		.func_205415_a(Biome.RainType.RAIN)
		.func_205419_a(Biome.Category.RIVER)
		.func_205421_a(-0.5F)
		.func_205420_b(0F)
		.func_205414_c(0.5F)
		.func_205417_d(0.5F), false));
	/**
	 * Each entry builds its own instance, even where the class and flag match, as MORDOR and
	 * GORGOROTH do.
	 */
	public static final LOTRBiomeBase MORDOR = register("mordor", new MordorBiome(true));
	public static final LOTRBiomeBase VALLEY_OF_SPIDERS = register("valley_of_spiders", new ValleyOfSpidersBiome(false));
	public static final LOTRBiomeBase DOL_GULDUR = register("dol_guldur", new DolGuldurBiome(true));
	public static final LOTRBiomeBase LONELY_MOUNTAIN = register("lonely_mountain", new LonelyMountainBiome(true));
	public static final LOTRBiomeBase RHUDEL = register("rhudel", new RhudelBiome(true));
	public static final LOTRBiomeBase RHUDEL_HILLS = register("rhudel_hills", new RhudelBiome.Hills(false));
	public static final LOTRBiomeBase MORDOR_MOUNTAINS = register("mordor_mountains", new MordorBiome(false));
	public static final LOTRBiomeBase MORDOR_RIVER = register("mordor_river", new MordorBiome(false));
	public static final LOTRBiomeBase GORGOROTH = register("gorgoroth", new MordorBiome(true));
	public static final LOTRBiomeBase ANGMAR = register("angmar", new LOTRBiomeBase(angmar(0.2F, 0.3F), true));
	public static final LOTRBiomeBase ANGMAR_MOUNTAINS = register("angmar_mountains", new LOTRBiomeBase(angmar(1.6F, 1.5F), false));

	/**
	 * Snowy extreme-hills settings with temperature 0.2 and downfall 0.4. Only depth and scale
	 * vary: 0.2 and 0.3 for ANGMAR, against 1.6 and 1.5 for ANGMAR_MOUNTAINS.
	 */
	private static Biome.Builder angmar(float depth, float scale) {
		return new Biome.Builder().func_205415_a(Biome.RainType.SNOW).func_205419_a(Biome.Category.EXTREME_HILLS).func_205421_a(depth).func_205420_b(scale).func_205414_c(0.2F).func_205417_d(0.4F);
	}

	private static LOTRBiomeBase register(String name, LOTRBiomeBase biome) {
		// A method reference is registered instead of a Biome, so the Biome is built during the
		// event. The wrapper is returned at once so the fields above can hold it.
		BIOMES.register(name, biome::initialiseBiome);
		return biome;
	}
}
