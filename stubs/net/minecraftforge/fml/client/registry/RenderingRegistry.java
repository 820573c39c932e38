// Stand-in for Forge's rendering registry: binds an entity type to the renderer its factory makes.
package net.minecraftforge.fml.client.registry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;

public class RenderingRegistry {
    public static <T extends Entity> void registerEntityRenderingHandler(EntityType<T> type, IRenderFactory<? super T> factory) {
        EntityRendererManager manager = Minecraft.func_71410_x().func_175598_ae();
        // Built at once here; Forge defers it.
        manager.register(type, factory.createRenderFor(manager));
    }
}
