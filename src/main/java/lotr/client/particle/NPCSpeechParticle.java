package lotr.client.particle;

import net.minecraft.client.particle.IAnimatedSprite;
import net.minecraft.client.world.ClientWorld;

/**
 * The speech, question or exclamation mark shown over a talking NPC for a second.
 */
public class NPCSpeechParticle extends LOTRSpriteParticle {
	/**
	 * 20 ticks of life, which is one second at the game's 20 ticks per second.
	 */
	public NPCSpeechParticle(ClientWorld world, double x, double y, double z, double motionX, double motionY, double motionZ, IAnimatedSprite sprites) {
		super(world, x, y, z, motionX, motionY, motionZ, sprites, 20);
	}

	/**
	 * Builds this particle from the sprite set that was registered for it.
	 */
	public static class Factory extends LOTRSpriteParticle.Factory {
		public Factory(IAnimatedSprite sprites) {
			super(sprites, NPCSpeechParticle::new);
		}
	}
}
