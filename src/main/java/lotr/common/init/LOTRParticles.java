/*
 * Declares the mod's particle types through a Forge deferred register under the "lotr" namespace.
 * Each constant asks register for a holder whose BasicParticleType is only created when the
 * particle-type registry event fires, so get() on a holder has no value before then. PARTICLES
 * itself must be attached to the mod event bus for that event to reach it.
 */
package lotr.common.init;

import net.minecraft.particles.BasicParticleType;
import net.minecraft.particles.ParticleType;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The mod's particle types; the client binds each to its factory in LOTRClientParticles.
 */
public class LOTRParticles {
	/**
	 * This field must stay above the constants. Static fields initialise in text order, and
	 * register reads PARTICLES, which would still be null if this line came after them.
	 */
	public static final DeferredRegister<ParticleType<?>> PARTICLES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "lotr");

	public static final RegistryObject<BasicParticleType> WATERFALL = register("waterfall");
	public static final RegistryObject<BasicParticleType> ANESTHETIC_GAS = register("anesthetic_gas");
	public static final RegistryObject<BasicParticleType> INVIGORATING_MIST = register("invigorating_mist");
	public static final RegistryObject<BasicParticleType> BLUE_ELVEN_GLOW = register("blue_elven_glow");
	public static final RegistryObject<BasicParticleType> GREEN_ELVEN_GLOW = register("green_elven_glow");
	public static final RegistryObject<BasicParticleType> GOLD_ELVEN_GLOW = register("gold_elven_glow");
	public static final RegistryObject<BasicParticleType> SILVER_ELVEN_GLOW = register("silver_elven_glow");
	public static final RegistryObject<BasicParticleType> MALLORN_LEAF = register("mallorn_leaf");
	public static final RegistryObject<BasicParticleType> MIRK_OAK_LEAF = register("mirk_oak_leaf");
	public static final RegistryObject<BasicParticleType> GREEN_OAK_LEAF = register("green_oak_leaf");
	public static final RegistryObject<BasicParticleType> RED_OAK_LEAF = register("red_oak_leaf");
	public static final RegistryObject<BasicParticleType> GLITTER = register("glitter");
	public static final RegistryObject<BasicParticleType> RAIN = register("rain");
	public static final RegistryObject<BasicParticleType> SPLASH = register("splash");
	public static final RegistryObject<BasicParticleType> WHITE_SMOKE = register("white_smoke");
	public static final RegistryObject<BasicParticleType> NPC_SPEECH = register("npc_speech");
	public static final RegistryObject<BasicParticleType> NPC_QUESTION = register("npc_question");
	public static final RegistryObject<BasicParticleType> NPC_EXCLAMATION = register("npc_exclamation");
	public static final RegistryObject<BasicParticleType> CULUMALDA_POLLEN = register("culumalda_pollen");
	public static final RegistryObject<BasicParticleType> CULUMALD = register("culumald");

	private static RegistryObject<BasicParticleType> register(String name) {
		// The name becomes the path of the registry id, so "mallorn_leaf" registers as
		// "lotr:mallorn_leaf". The deferred register rejects a second registration under the same
		// name.
		return PARTICLES.register(name, BasicParticleType::new);
	}
}
