// Stand-in for Minecraft's living entity renderer: its model, shadow and layers; drawing does nothing.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.LivingEntity;

/**
 * This stub adds no render override, unlike Minecraft's, which draws the model and then each added
 * layer.
 */
public abstract class LivingRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements IEntityRenderer<T, M> {
    /** entityModel */
    protected M field_77045_g;
    /** layerRenderers */
    protected final List<LayerRenderer<T, M>> field_177097_h = new ArrayList<>();

    public LivingRenderer(EntityRendererManager manager, M model, float shadowSize) {
        super(manager);
        this.field_77045_g = model;
        this.field_76989_e = shadowSize;
    }

    /** getEntityModel */
    @Override
    public M func_217764_d() {
        return field_77045_g;
    }

    /** addLayer */
    public final boolean func_177094_a(LayerRenderer<T, M> layer) {
        return field_177097_h.add(layer);
    }
}
