// Stand-in for Minecraft's texture atlas: the location of the blocks and items atlas.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class AtlasTexture {
    /** LOCATION_BLOCKS_TEXTURE */
    public static final ResourceLocation field_110575_b = new ResourceLocation("minecraft", "textures/atlas/blocks.png");
}
