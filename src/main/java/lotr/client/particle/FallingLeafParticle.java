package lotr.client.particle;

import net.minecraft.client.particle.IAnimatedSprite;
import net.minecraft.client.world.ClientWorld;

/**
 * A leaf or pollen mote falling from a tree, drifting with its motion for up to ten seconds.
 */
public class FallingLeafParticle extends LOTRSpriteParticle {
	public FallingLeafParticle(ClientWorld world, double x, double y, double z, double motionX, double motionY, double motionZ, IAnimatedSprite sprites) {
		// 200 ticks is ten seconds at 20 ticks a second.
		super(world, x, y, z, motionX, motionY, motionZ, sprites, 200);
	}

	public static class Factory extends LOTRSpriteParticle.Factory {
		public Factory(IAnimatedSprite sprites) {
			super(sprites, FallingLeafParticle::new);
		}
	}
}
