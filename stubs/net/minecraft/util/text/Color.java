// Stand-in for Minecraft's text colour: an RGB value.
package net.minecraft.util.text;

public final class Color {
    private final int rgb;

    private Color(int rgb) {
        this.rgb = rgb;
    }

    /** fromInt */
    public static Color func_240743_a_(int rgb) {
        return new Color(rgb);
    }

    public int func_240742_a_() {
        return rgb;
    }
}
