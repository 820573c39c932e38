// Stand-in for Minecraft's entity render dispatcher: the renderer bound to each entity type.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;

public class EntityRendererManager {
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();

    public <T extends Entity> void register(EntityType<T> type, EntityRenderer<? super T> renderer) {
        renderers.put(type, renderer);
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> func_78713_a(T entity) {
        // Players too go by type here; Minecraft picks theirs by skin model.
        return (EntityRenderer<? super T>) renderers.get(entity.func_200600_R());
    }
}
