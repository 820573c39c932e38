// Stand-in for Minecraft's textured button.
package net.minecraft.client.gui.widget.button;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.StringTextComponent;

public class ImageButton extends Button {
    public ImageButton(int x, int y, int width, int height, int u, int v, int hoverOffset, ResourceLocation texture, IPressable onPress) {
        this(x, y, width, height, u, v, hoverOffset, texture, 256, 256, onPress);
    }

    public ImageButton(int x, int y, int width, int height, int u, int v, int hoverOffset, ResourceLocation texture, int textureWidth, int textureHeight, IPressable onPress) {
        // Drops the texture, offsets and sizes, which Minecraft keeps for drawing.
        super(x, y, width, height, StringTextComponent.field_240750_d_, onPress);
    }
}
