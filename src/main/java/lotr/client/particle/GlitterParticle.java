/*
 * A sparkle that lives 10 ticks, built through the shared sprite particle factory.
 */
package lotr.client.particle;

import net.minecraft.client.particle.IAnimatedSprite;
import net.minecraft.client.world.ClientWorld;

/**
 * A short sparkle.
 */
public class GlitterParticle extends LOTRSpriteParticle {
	public GlitterParticle(ClientWorld world, double x, double y, double z, double motionX, double motionY, double motionZ, IAnimatedSprite sprites) {
		// 10 ticks is half a second at 20 ticks per second.
		super(world, x, y, z, motionX, motionY, motionZ, sprites, 10);
	}

	public static class Factory extends LOTRSpriteParticle.Factory {
		public Factory(IAnimatedSprite sprites) {
			super(sprites, GlitterParticle::new);
		}
	}
}
