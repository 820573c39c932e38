// Stand-in for Minecraft's overlay texture: the packed value of no overlay.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    /** NO_OVERLAY: u 0, v 10. */
    public static final int field_229196_a_ = 10 << 16;
}
