// Stand-in for GeckoLib's glowing layer: drawn with the texture and model it is given for an entity; drawing does nothing.
package software.bernie.geckolib3.renderers.geo.layer;

import java.util.function.Function;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;
import software.bernie.geckolib3.renderers.geo.GeoLayerRenderer;

public class LayerGlowingAreasGeo extends GeoLayerRenderer<Entity> {
    /**
     * Ignores every argument; GeckoLib's constructor stores them.
     */
    public LayerGlowingAreasGeo(GeoEntityRenderer<?> renderer, Function<IAnimatable, ResourceLocation> texture, Function<IAnimatable, ResourceLocation> model, Function<ResourceLocation, RenderType> renderType) {
    }
}
