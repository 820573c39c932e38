// Stand-in for Minecraft's two-layer minimum tree size.
package net.minecraft.world.gen.feature;

/**
 * Only stores the sizes, while Minecraft's gives a size for each height.
 */
public class TwoLayerFeature extends AbstractFeatureSizeType {
    private final int limit;
    private final int lowerSize;
    private final int upperSize;

    public TwoLayerFeature(int limit, int lowerSize, int upperSize) {
        this.limit = limit;
        this.lowerSize = lowerSize;
        this.upperSize = upperSize;
    }
}
