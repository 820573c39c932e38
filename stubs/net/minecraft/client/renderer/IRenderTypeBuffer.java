// Stand-in for Minecraft's buffer source of render types; nothing is drawn.
package net.minecraft.client.renderer;

/**
 * No buffer lookup by render type, unlike Minecraft.
 */
public interface IRenderTypeBuffer {
}
