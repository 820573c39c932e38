// Stand-in for Minecraft's font renderer; drawing does nothing, widths count characters.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.util.text.ITextComponent;

/**
 * Unlike Minecraft, each character counts as 6 pixels whatever its glyph, and the draw calls
 * render nothing and return 0 rather than the x after the text.
 */
public class FontRenderer {
    public final int field_78288_b = 9;

    public int func_78256_a(String text) {
        return text.length() * 6;
    }

    public int func_238414_a_(ITextComponent text) {
        return func_78256_a(text.getString());
    }

    /** trimStringToWidth: the text broken into lines of at most the width. */
    public java.util.List<net.minecraft.util.IReorderingProcessor> func_238425_b_(net.minecraft.util.text.ITextProperties text, int width) {
        java.util.List<net.minecraft.util.IReorderingProcessor> lines = new java.util.ArrayList<>();
        StringBuilder line = new StringBuilder();
        for (String word : text.getString().split(" ")) {
            if (line.length() > 0 && func_78256_a(line + " " + word) > width) {
                String done = line.toString();
                lines.add(() -> done);
                line.setLength(0);
            }
            if (line.length() > 0) line.append(' ');
            line.append(word);
        }
        String last = line.toString();
        lines.add(() -> last);
        return lines;
    }

    public int func_238421_b_(MatrixStack ms, String text, float x, float y, int color) {
        return 0;
    }

    public int func_243248_b(MatrixStack ms, ITextComponent text, float x, float y, int color) {
        return 0;
    }

    public int func_238422_b_(MatrixStack ms, net.minecraft.util.IReorderingProcessor text, float x, float y, int color) {
        return 0;
    }
}
