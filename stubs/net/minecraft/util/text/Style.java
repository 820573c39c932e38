// Stand-in for Minecraft's text style: its colour.
package net.minecraft.util.text;

/**
 * Keeps only a colour, unlike Minecraft's style, which also holds bold, italic and other flags.
 */
public class Style {
    public static final Style field_240709_b_ = new Style(null);
    private final Color color;

    private Style(Color color) {
        this.color = color;
    }

    /** setColor */
    public Style func_240718_a_(Color color) {
        return new Style(color);
    }

    public Color func_240711_a_() {
        return color;
    }
}
