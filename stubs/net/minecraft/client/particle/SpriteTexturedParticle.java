// Stand-in for Minecraft's particle drawn with a sprite of its sprite set.
package net.minecraft.client.particle;

import net.minecraft.client.world.ClientWorld;

public abstract class SpriteTexturedParticle extends Particle {
    protected IAnimatedSprite sprites;
    protected int spriteIndex;

    protected SpriteTexturedParticle(ClientWorld world, double x, double y, double z, double motionX, double motionY, double motionZ) {
        super(world, x, y, z, motionX, motionY, motionZ);
    }

    /** selectSpriteRandomly */
    protected void func_217566_b(IAnimatedSprite sprites) {
        // Stores the set; no sprite is picked.
        this.sprites = sprites;
    }
}
