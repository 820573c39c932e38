package lotr.client.particle;

import net.minecraft.client.particle.IAnimatedSprite;
import net.minecraft.client.world.ClientWorld;

/**
 * A puff of white smoke, drifting with its motion for a second and a half.
 */
public class WhiteSmokeParticle extends LOTRSpriteParticle {
	public WhiteSmokeParticle(ClientWorld world, double x, double y, double z, double motionX, double motionY, double motionZ, IAnimatedSprite sprites) {
		// 30 ticks of life, which is one and a half seconds at 20 ticks per second.
		super(world, x, y, z, motionX, motionY, motionZ, sprites, 30);
	}

	/**
	 * Builds a smoke puff from the sprite set that was registered for it.
	 */
	public static class Factory extends LOTRSpriteParticle.Factory {
		public Factory(IAnimatedSprite sprites) {
			super(sprites, WhiteSmokeParticle::new);
		}
	}
}
