// Stand-in for GeckoLib's entity renderer: draws nothing; the texture comes from its model.
package software.bernie.geckolib3.renderers.geo;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * Renders only what EntityRenderer does by default, since render is not overridden; GeckoLib's
 * version draws the model and each added layer.
 */
public class GeoEntityRenderer<T extends Entity & IAnimatable> extends EntityRenderer<T> {
    private final AnimatedGeoModel<T> modelProvider;

    public GeoEntityRenderer(EntityRendererManager renderManager, AnimatedGeoModel<T> modelProvider) {
        super(renderManager);
        this.modelProvider = modelProvider;
    }

    protected final java.util.List<GeoLayerRenderer<? super T>> layerRenderers = new java.util.ArrayList<>();

    public boolean addLayer(GeoLayerRenderer<? super T> layer) {
        return layerRenderers.add(layer);
    }

    @SuppressWarnings("rawtypes")
    public AnimatedGeoModel getGeoModelProvider() {
        return modelProvider;
    }

    @Override
    public ResourceLocation func_110775_a(T entity) {
        return modelProvider.getTextureLocation(entity);
    }
}
