// Stand-in for Minecraft's GUI drawing helpers; drawing does nothing here.
package net.minecraft.client.gui;

import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.util.text.ITextComponent;

/**
 * Every drawing helper here has an empty body, so nothing reaches the screen, unlike Minecraft,
 * which draws through its renderer.
 */
public abstract class AbstractGui {
    public void func_238474_b_(MatrixStack ms, int x, int y, int u, int v, int w, int h) {
    }

    public static void func_238467_a_(MatrixStack ms, int x1, int y1, int x2, int y2, int color) {
    }

    public static void func_238472_a_(MatrixStack ms, FontRenderer font, ITextComponent text, int x, int y, int color) {
    }

    public static void func_238471_a_(MatrixStack ms, FontRenderer font, String text, int x, int y, int color) {
    }

    public static void func_238475_b_(MatrixStack ms, FontRenderer font, ITextComponent text, int x, int y, int color) {
    }

    public static void func_238476_c_(MatrixStack ms, FontRenderer font, String text, int x, int y, int color) {
    }

    public static void func_238463_a_(MatrixStack ms, int x, int y, float u, float v, int w, int h, int tw, int th) {
    }

    public void func_238654_b_(MatrixStack ms, List<? extends net.minecraft.util.IReorderingProcessor> lines, int x, int y) {
    }

    public void func_243308_b(MatrixStack ms, List<? extends ITextComponent> lines, int x, int y) {
    }
}
