/*
 * Draws a thrown weapon entity as the item stack that the given function pulls from it, turned to
 * match the entity's interpolated yaw and pitch. Rendering pushes a matrix, applies the yaw
 * rotation and then the pitch rotation, and draws the item in the FIXED transform. It pops the
 * matrix before the base renderer runs, so the rotations touch only the item.
 */
package lotr.client.render.entity;

import java.util.function.Function;

import com.mojang.blaze3d.matrix.MatrixStack;

import lotr.common.entity.projectile.LOTRAbstractArrowEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;

/**
 * A thrown dagger or battleaxe, drawn as the weapon item it carries, pointing along its flight.
 */
public class ThrownWeaponRenderer<T extends LOTRAbstractArrowEntity> extends EntityRenderer<T> {
	private final ItemRenderer itemRenderer;
	/**
	 * Supplies the stack to draw for each entity, so one renderer class can serve any weapon
	 * entity type.
	 */
	private final Function<T, ItemStack> weapon;

	public ThrownWeaponRenderer(EntityRendererManager mgr, Function<T, ItemStack> weapon) {
		super(mgr);
		this.itemRenderer = Minecraft.func_71410_x().func_175599_af();
		this.weapon = weapon;
	}

	@Override
	public void func_225623_a_(T entity, float yaw, float partialTicks, MatrixStack matStack, IRenderTypeBuffer buf, int packedLight) {
		matStack.func_227860_a_();
		// Rotates about the vertical axis by the yaw blended between last tick and this tick,
		// minus 90 degrees; with partialTicks 0.5 and yaw 10 then 20 this gives 15 - 90 = -75.
		matStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(MathHelper.func_219799_g(partialTicks, entity.field_70126_B, entity.field_70177_z) - 90F));
		// The item's sprite lies along its diagonal, so it is turned a further 45 degrees.
		matStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(MathHelper.func_219799_g(partialTicks, entity.field_70127_C, entity.field_70125_A) - 45F));
		itemRenderer.func_229110_a_(weapon.apply(entity), ItemCameraTransforms.TransformType.FIXED, packedLight, OverlayTexture.field_229196_a_, matStack, buf);
		// Popped before super, so whatever the base renderer draws is not rotated.
		matStack.func_227865_b_();
		super.func_225623_a_(entity, yaw, partialTicks, matStack, buf, packedLight);
	}

	@Override
	public ResourceLocation func_110775_a(T entity) {
		// The block and item atlas, which holds item sprites.
		return AtlasTexture.field_110575_b;
	}
}
