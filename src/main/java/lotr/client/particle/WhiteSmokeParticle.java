package lotr.client.particle;

import net.minecraft.client.particle.IAnimatedSprite;
import net.minecraft.client.particle.IParticleFactory;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.SpriteTexturedParticle;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.particles.BasicParticleType;

/**
 * A puff of white smoke, drifting with its motion for a second and a half.
 */
public class WhiteSmokeParticle extends SpriteTexturedParticle {
	public WhiteSmokeParticle(ClientWorld world, double x, double y, double z, double motionX, double motionY, double motionZ, IAnimatedSprite sprites) {
		super(world, x, y, z, motionX, motionY, motionZ);
		this.field_70547_e = 30;
		this.func_217566_b(sprites);
	}

	public static class Factory implements IParticleFactory<BasicParticleType> {
		private final IAnimatedSprite sprites;

		public Factory(IAnimatedSprite sprites) {
			this.sprites = sprites;
		}

		@Override
		public Particle func_199234_a(BasicParticleType type, ClientWorld world, double x, double y, double z, double motionX, double motionY, double motionZ) {
			return new WhiteSmokeParticle(world, x, y, z, motionX, motionY, motionZ, this.sprites);
		}
	}
}
