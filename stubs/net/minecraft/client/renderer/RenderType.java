// Stand-in for Minecraft's render type: the texture a model is drawn with.
package net.minecraft.client.renderer;

import net.minecraft.util.ResourceLocation;

public class RenderType {
    private final ResourceLocation texture;

    private RenderType(ResourceLocation texture) {
        this.texture = texture;
    }

    public static RenderType func_228640_c_(ResourceLocation texture) {
        return new RenderType(texture);
    }

    /** eyes: a glowing layer drawn with the texture. */
    public static RenderType func_228652_i_(ResourceLocation texture) {
        // Same as the plain type here, unlike Minecraft's additive eyes layer.
        return new RenderType(texture);
    }
}
