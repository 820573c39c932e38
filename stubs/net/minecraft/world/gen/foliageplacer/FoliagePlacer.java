// Stand-in for Minecraft's tree leaves placer: its radius and offset.
package net.minecraft.world.gen.foliageplacer;

import net.minecraft.world.gen.feature.FeatureSpread;

public abstract class FoliagePlacer {
    protected final FeatureSpread radius;
    protected final FeatureSpread offset;

    protected FoliagePlacer(FeatureSpread radius, FeatureSpread offset) {
        this.radius = radius;
        this.offset = offset;
    }

    /** The radius of one crown. */
    public int radius(java.util.Random rand) {
        return radius.value(rand);
    }
}
