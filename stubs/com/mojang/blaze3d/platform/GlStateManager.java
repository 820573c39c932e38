// Stand-in for Blaze3D's GL state manager: drawing state calls do nothing.
package com.mojang.blaze3d.platform;

public class GlStateManager {
    /** colorMask */
    public static void func_227668_a_(boolean red, boolean green, boolean blue, boolean alpha) {
    }
}
