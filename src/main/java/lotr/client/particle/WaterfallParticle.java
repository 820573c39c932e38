package lotr.client.particle;

import net.minecraft.client.particle.IAnimatedSprite;
import net.minecraft.client.world.ClientWorld;

/**
 * Spray from falling water, and the gas and mist clouds drawn like it: drifts with its motion for a second.
 */
public class WaterfallParticle extends LOTRSpriteParticle {
	public WaterfallParticle(ClientWorld world, double x, double y, double z, double motionX, double motionY, double motionZ, IAnimatedSprite sprites) {
		// 20 ticks of life, one second; the spray, gas and mist all share this life.
		super(world, x, y, z, motionX, motionY, motionZ, sprites, 20);
	}

	/**
	 * Builds the spray particle from the sprite set that was registered for it.
	 */
	public static class Factory extends LOTRSpriteParticle.Factory {
		public Factory(IAnimatedSprite sprites) {
			super(sprites, WaterfallParticle::new);
		}
	}
}
