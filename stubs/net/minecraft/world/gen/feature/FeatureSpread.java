// Stand-in for Minecraft's base value with a random spread.
package net.minecraft.world.gen.feature;

public class FeatureSpread {
    private final int base;
    private final int spread;

    private FeatureSpread(int base, int spread) {
        this.base = base;
        this.spread = spread;
    }

    /** fixed */
    public static FeatureSpread func_242252_a(int value) {
        return new FeatureSpread(value, 0);
    }

    /** The base value and a random part of the spread. */
    public int value(java.util.Random rand) {
        return base + (spread == 0 ? 0 : rand.nextInt(spread + 1));
    }
}
