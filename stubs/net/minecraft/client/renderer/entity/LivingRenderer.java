// Stand-in for Minecraft's living entity renderer: its model, shadow and layers; drawing does nothing.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.LivingEntity;

public abstract class LivingRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> {
    /** entityModel */
    protected M field_77045_g;

    /**
     * Holds no layers, unlike Minecraft's.
     */
    public LivingRenderer(EntityRendererManager manager, M model, float shadowSize) {
        super(manager);
        this.field_77045_g = model;
        this.field_76989_e = shadowSize;
    }

    /** getEntityModel */
    public M func_217764_d() {
        return field_77045_g;
    }
}
