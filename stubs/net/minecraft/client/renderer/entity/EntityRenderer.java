// Stand-in for Minecraft's entity renderer: it names the texture an entity is drawn with; drawing does nothing.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class EntityRenderer<T extends Entity> {
    protected final EntityRendererManager field_76990_c;

    protected EntityRenderer(EntityRendererManager renderManager) {
        this.field_76990_c = renderManager;
    }

    public abstract ResourceLocation func_110775_a(T entity);
}
