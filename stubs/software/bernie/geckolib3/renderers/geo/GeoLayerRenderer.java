// Stand-in for GeckoLib's layer of an entity renderer; drawing does nothing.
package software.bernie.geckolib3.renderers.geo;

import net.minecraft.entity.Entity;

/**
 * Lacks GeckoLib's abstract render method.
 */
public abstract class GeoLayerRenderer<T extends Entity> {
}
