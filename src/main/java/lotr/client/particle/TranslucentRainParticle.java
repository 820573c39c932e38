/*
 * A rain drop living only 8 ticks, the fewest of these sprite particles.
 */
package lotr.client.particle;

import net.minecraft.client.particle.IAnimatedSprite;
import net.minecraft.client.world.ClientWorld;

/**
 * A translucent rain drop.
 */
public class TranslucentRainParticle extends LOTRSpriteParticle {
	public TranslucentRainParticle(ClientWorld world, double x, double y, double z, double motionX, double motionY, double motionZ, IAnimatedSprite sprites) {
		// 8 ticks is under half a second at 20 ticks per second.
		super(world, x, y, z, motionX, motionY, motionZ, sprites, 8);
	}

	public static class Factory extends LOTRSpriteParticle.Factory {
		public Factory(IAnimatedSprite sprites) {
			super(sprites, TranslucentRainParticle::new);
		}
	}
}
