// Stand-in for Minecraft's math helpers.
package net.minecraft.util.math;

public class MathHelper {
    public static final float field_180189_a = (float) Math.sqrt(2.0D);

    public static double func_76138_g(double degrees) {
        double d = degrees % 360.0D;
        if (d >= 180.0D) d -= 360.0D;
        if (d < -180.0D) d += 360.0D;
        return d;
    }

    public static float func_76126_a(float f) {
        // Gives the exact sine in this stub, unlike Minecraft, which reads a precomputed lookup
        // table, so results can differ slightly.
        return (float) Math.sin(f);
    }

    public static float func_76134_b(float f) {
        return (float) Math.cos(f);
    }

    public static float func_76129_c(float f) {
        return (float) Math.sqrt(f);
    }

    public static int func_76123_f(float f) {
        return (int) Math.ceil(f);
    }

    public static int func_76141_d(float f) {
        return (int) Math.floor(f);
    }

    public static int func_76128_c(double d) {
        return (int) Math.floor(d);
    }

    public static float func_76131_a(float v, float min, float max) {
        return v < min ? min : Math.min(v, max);
    }

    public static int func_76125_a(int v, int min, int max) {
        return v < min ? min : Math.min(v, max);
    }

    public static double func_151237_a(double v, double min, double max) {
        return v < min ? min : Math.min(v, max);
    }

    public static float func_76142_g(float degrees) {
        float f = degrees % 360.0F;
        if (f >= 180.0F) f -= 360.0F;
        if (f < -180.0F) f += 360.0F;
        return f;
    }

    /** lerp */
    public static float func_219799_g(float pct, float start, float end) {
        return start + pct * (end - start);
    }
}
