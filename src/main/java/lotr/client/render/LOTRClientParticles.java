/*
 * Registers a client-side particle factory for every particle type in LOTRParticles, on the
 * ParticleManager taken from the running Minecraft instance. Several types share one factory
 * class: three types use WaterfallParticle, four glows use ElvenGlowParticle, six types use
 * FallingLeafParticle and three NPC indicator types use NPCSpeechParticle. Each type is fetched
 * with get(), so the types must already be registered when the ParticleFactoryRegisterEvent
 * handler runs.
 */
package lotr.client.render;

import lotr.client.particle.ElvenGlowParticle;
import lotr.client.particle.FallingLeafParticle;
import lotr.client.particle.GlitterParticle;
import lotr.client.particle.NPCSpeechParticle;
import lotr.client.particle.TranslucentRainParticle;
import lotr.client.particle.TranslucentSplashParticle;
import lotr.client.particle.WaterfallParticle;
import lotr.client.particle.WhiteSmokeParticle;
import lotr.common.init.LOTRParticles;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.ParticleManager;
import net.minecraftforge.client.event.ParticleFactoryRegisterEvent;

public class LOTRClientParticles {
	/**
	 * The event itself is not read; it only fixes when this runs. Registration goes through the
	 * manager that field_71452_i holds.
	 */
	public static void register(ParticleFactoryRegisterEvent event) {
		Minecraft mc = Minecraft.func_71410_x();
		ParticleManager particleMgr = mc.field_71452_i;
		
		// WATERFALL, ANESTHETIC_GAS and INVIGORATING_MIST all draw through
		// WaterfallParticle.Factory, so any difference between them has to come from the type or
		// its spawn arguments.
		particleMgr.func_215234_a(LOTRParticles.WATERFALL.get(), WaterfallParticle.Factory::new);
		particleMgr.func_215234_a(LOTRParticles.ANESTHETIC_GAS.get(), WaterfallParticle.Factory::new);
		particleMgr.func_215234_a(LOTRParticles.INVIGORATING_MIST.get(), WaterfallParticle.Factory::new);
		particleMgr.func_215234_a(LOTRParticles.BLUE_ELVEN_GLOW.get(), ElvenGlowParticle.Factory::new);
		particleMgr.func_215234_a(LOTRParticles.GREEN_ELVEN_GLOW.get(), ElvenGlowParticle.Factory::new);
		particleMgr.func_215234_a(LOTRParticles.GOLD_ELVEN_GLOW.get(), ElvenGlowParticle.Factory::new);
		particleMgr.func_215234_a(LOTRParticles.SILVER_ELVEN_GLOW.get(), ElvenGlowParticle.Factory::new);
		// The four leaf types here, and the two pollen types at the end, all share
		// FallingLeafParticle.Factory.
		particleMgr.func_215234_a(LOTRParticles.MALLORN_LEAF.get(), FallingLeafParticle.Factory::new);
		particleMgr.func_215234_a(LOTRParticles.MIRK_OAK_LEAF.get(), FallingLeafParticle.Factory::new);
		particleMgr.func_215234_a(LOTRParticles.GREEN_OAK_LEAF.get(), FallingLeafParticle.Factory::new);
		particleMgr.func_215234_a(LOTRParticles.RED_OAK_LEAF.get(), FallingLeafParticle.Factory::new);
		particleMgr.func_215234_a(LOTRParticles.GLITTER.get(), GlitterParticle.Factory::new);
		particleMgr.func_215234_a(LOTRParticles.RAIN.get(), TranslucentRainParticle.Factory::new);
		particleMgr.func_215234_a(LOTRParticles.SPLASH.get(), TranslucentSplashParticle.Factory::new);
		particleMgr.func_215234_a(LOTRParticles.WHITE_SMOKE.get(), WhiteSmokeParticle.Factory::new);
		// The speech, question and exclamation types share one factory.
		particleMgr.func_215234_a(LOTRParticles.NPC_SPEECH.get(), NPCSpeechParticle.Factory::new);
		particleMgr.func_215234_a(LOTRParticles.NPC_QUESTION.get(), NPCSpeechParticle.Factory::new);
		particleMgr.func_215234_a(LOTRParticles.NPC_EXCLAMATION.get(), NPCSpeechParticle.Factory::new);
		particleMgr.func_215234_a(LOTRParticles.CULUMALDA_POLLEN.get(), FallingLeafParticle.Factory::new);
		particleMgr.func_215234_a(LOTRParticles.CULUMALD.get(), FallingLeafParticle.Factory::new);
	}
}
