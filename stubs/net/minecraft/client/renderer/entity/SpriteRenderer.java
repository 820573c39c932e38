// Stand-in for Minecraft's renderer of entities drawn as their item's sprite.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/**
 * Draws nothing here; Minecraft's renders the entity's item as a billboard.
 */
public class SpriteRenderer<T extends Entity> extends EntityRenderer<T> {
    private final ItemRenderer itemRenderer;

    public SpriteRenderer(EntityRendererManager renderManager, ItemRenderer itemRenderer) {
        super(renderManager);
        this.itemRenderer = itemRenderer;
    }

    @Override
    public ResourceLocation func_110775_a(T entity) {
        return new ResourceLocation("minecraft", "textures/atlas/blocks.png");
    }
}
