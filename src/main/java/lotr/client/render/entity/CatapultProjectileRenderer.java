/*
 * Draws catapult projectiles as flat sprites through SpriteRenderer; the class is loaded only on
 * the physical client.
 */
package lotr.client.render.entity;

import lotr.common.entity.projectile.CatapultProjectileEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.SpriteRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class CatapultProjectileRenderer extends SpriteRenderer<CatapultProjectileEntity> {

	public CatapultProjectileRenderer(EntityRendererManager renderManager) {
		// SpriteRenderer needs an item renderer, which is taken from the running Minecraft
		// instance.
		super(renderManager, Minecraft.func_71410_x().func_175599_af());
	}
}
