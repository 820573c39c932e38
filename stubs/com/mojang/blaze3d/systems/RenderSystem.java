// Stand-in for Blaze3D's render state calls; drawing does nothing here.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static void enableBlend() {
    }

    public static void disableBlend() {
    }

    public static void defaultBlendFunc() {
    }

    public static void enableDepthTest() {
    }

    public static void color4f(float r, float g, float b, float a) {
    }
}
