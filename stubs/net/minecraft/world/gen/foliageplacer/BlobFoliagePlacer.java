// Stand-in for Minecraft's round leaves placer.
package net.minecraft.world.gen.foliageplacer;

import net.minecraft.world.gen.feature.FeatureSpread;

public class BlobFoliagePlacer extends FoliagePlacer {
    private final int height;

    public BlobFoliagePlacer(FeatureSpread radius, FeatureSpread offset, int height) {
        super(radius, offset);
        // The height is kept, but no leaves are placed from it.
        this.height = height;
    }
}
