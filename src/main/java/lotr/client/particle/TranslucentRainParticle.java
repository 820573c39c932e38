package lotr.client.particle;

import net.minecraft.client.particle.IAnimatedSprite;
import net.minecraft.client.particle.IParticleFactory;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.SpriteTexturedParticle;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.particles.BasicParticleType;

/**
 * A translucent rain drop.
 */
public class TranslucentRainParticle extends SpriteTexturedParticle {
	public TranslucentRainParticle(ClientWorld world, double x, double y, double z, double motionX, double motionY, double motionZ, IAnimatedSprite sprites) {
		super(world, x, y, z, motionX, motionY, motionZ);
		this.field_70547_e = 8;
		this.func_217566_b(sprites);
	}

	public static class Factory implements IParticleFactory<BasicParticleType> {
		private final IAnimatedSprite sprites;

		public Factory(IAnimatedSprite sprites) {
			this.sprites = sprites;
		}

		@Override
		public Particle func_199234_a(BasicParticleType type, ClientWorld world, double x, double y, double z, double motionX, double motionY, double motionZ) {
			return new TranslucentRainParticle(world, x, y, z, motionX, motionY, motionZ, this.sprites);
		}
	}
}
