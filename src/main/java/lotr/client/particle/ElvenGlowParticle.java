package lotr.client.particle;

import net.minecraft.client.particle.IAnimatedSprite;
import net.minecraft.client.world.ClientWorld;

/**
 * A mote of elven light, drifting with its motion for two seconds.
 */
public class ElvenGlowParticle extends LOTRSpriteParticle {
	public ElvenGlowParticle(ClientWorld world, double x, double y, double z, double motionX, double motionY, double motionZ, IAnimatedSprite sprites) {
		// 40 ticks is two seconds at 20 ticks a second.
		super(world, x, y, z, motionX, motionY, motionZ, sprites, 40);
	}

	public static class Factory extends LOTRSpriteParticle.Factory {
		public Factory(IAnimatedSprite sprites) {
			super(sprites, ElvenGlowParticle::new);
		}
	}
}
