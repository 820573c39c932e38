// Stand-in for Minecraft's sprite set of a particle type.
package net.minecraft.client.particle;

/**
 * No sprite lookup, unlike Minecraft's.
 */
public interface IAnimatedSprite {
}
