// Stand-in for Minecraft's entity renderer: it names the texture an entity is drawn with; drawing does nothing.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class EntityRenderer<T extends Entity> {
    protected final EntityRendererManager field_76990_c;
    /** shadowSize */
    protected float field_76989_e;

    protected EntityRenderer(EntityRendererManager renderManager) {
        this.field_76990_c = renderManager;
    }

    public abstract ResourceLocation func_110775_a(T entity);

    /** shouldRender: no frustum here, every entity is in view. */
    public boolean func_225626_a_(T entity, net.minecraft.client.renderer.culling.ClippingHelper camera, double x, double y, double z) {
        return true;
    }

    /** render: drawing does nothing. */
    public void func_225623_a_(T entity, float yaw, float partialTicks, com.mojang.blaze3d.matrix.MatrixStack matStack, net.minecraft.client.renderer.IRenderTypeBuffer buf, int packedLight) {
    }
}
