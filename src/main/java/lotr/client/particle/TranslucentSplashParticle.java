/*
 * Splash particle of a translucent rain drop; the nested factory builds it from an animated sprite
 * set and passes it to the shared sprite particle along with the value 8.
 */
package lotr.client.particle;

import net.minecraft.client.particle.IAnimatedSprite;
import net.minecraft.client.world.ClientWorld;

/**
 * The splash of a translucent rain drop.
 */
public class TranslucentSplashParticle extends LOTRSpriteParticle {
	public TranslucentSplashParticle(ClientWorld world, double x, double y, double z, double motionX, double motionY, double motionZ, IAnimatedSprite sprites) {
		super(world, x, y, z, motionX, motionY, motionZ, sprites, 8);
	}

	public static class Factory extends LOTRSpriteParticle.Factory {
		public Factory(IAnimatedSprite sprites) {
			super(sprites, TranslucentSplashParticle::new);
		}
	}
}
