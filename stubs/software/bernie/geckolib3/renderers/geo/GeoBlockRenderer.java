// Stand-in for GeckoLib's tile entity renderer: draws nothing; the texture comes from its model.
package software.bernie.geckolib3.renderers.geo;

import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * Declares no render method, so each subclass must supply one; GeckoLib's version draws the model
 * itself.
 */
public abstract class GeoBlockRenderer<T extends TileEntity & IAnimatable> extends TileEntityRenderer<T> {
    private final AnimatedGeoModel<T> modelProvider;

    public GeoBlockRenderer(TileEntityRendererDispatcher dispatcher, AnimatedGeoModel<T> modelProvider) {
        super(dispatcher);
        this.modelProvider = modelProvider;
    }

    public ResourceLocation getTextureLocation(T instance) {
        return modelProvider.getTextureLocation(instance);
    }
}
