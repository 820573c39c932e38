// Stand-in for Minecraft's view frustum.
package net.minecraft.client.renderer.culling;

public class ClippingHelper {
}
