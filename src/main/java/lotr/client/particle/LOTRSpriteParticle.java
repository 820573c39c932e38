/*
 * Base for the mod's simple particles. The constructor fixes the given motion and lifetime and
 * hands the sprite set to the inherited func_217566_b, and func_217558_b picks the translucent
 * sheet. Factory plugs into the game's particle factory interface. On each spawn it forwards the
 * position and motion, with the sprite set it holds, to a Constructor, which a subclass can supply
 * as a reference to its own constructor.
 */
package lotr.client.particle;

import net.minecraft.client.particle.IAnimatedSprite;
import net.minecraft.client.particle.IParticleFactory;
import net.minecraft.client.particle.IParticleRenderType;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.SpriteTexturedParticle;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.particles.BasicParticleType;

/**
 * A sprite particle of the mod: it drifts with its motion for its lifetime, drawn with a sprite of
 * its type.
 */
public abstract class LOTRSpriteParticle extends SpriteTexturedParticle {
	protected LOTRSpriteParticle(ClientWorld world, double x, double y, double z, double motionX, double motionY, double motionZ, IAnimatedSprite sprites, int lifetime) {
		super(world, x, y, z, motionX, motionY, motionZ);
		// The motion is written again after super, so the particle keeps exactly the motion passed
		// in, whatever the super constructor made of it.
		this.field_187129_i = motionX;
		this.field_187130_j = motionY;
		this.field_187131_k = motionZ;
		// The lifetime is stored as given, with no bounds check.
		this.field_70547_e = lifetime;
		this.func_217566_b(sprites);
	}

	/** The translucent sheet, which draws the sprites' alpha. */
	@Override
	public IParticleRenderType func_217558_b() {
		return IParticleRenderType.field_217603_c;
	}

	/**
	 * Takes the particle constructors' arguments minus the lifetime, so a subclass constructor
	 * that fits it must fix its own lifetime before calling super.
	 */
	protected interface Constructor {
		Particle create(ClientWorld world, double x, double y, double z, double motionX, double motionY, double motionZ, IAnimatedSprite sprites);
	}

	public static class Factory implements IParticleFactory<BasicParticleType> {
		private final IAnimatedSprite sprites;
		private final Constructor constructor;

		protected Factory(IAnimatedSprite sprites, Constructor constructor) {
			this.sprites = sprites;
			this.constructor = constructor;
		}

		@Override
		public Particle func_199234_a(BasicParticleType type, ClientWorld world, double x, double y, double z, double motionX, double motionY, double motionZ) {
			// The particle type argument is ignored: every particle from one factory uses the
			// single sprite set given at construction.
			return constructor.create(world, x, y, z, motionX, motionY, motionZ, this.sprites);
		}
	}
}
