/*
 * Renders half-trolls as LOTR bipeds that are scaled up by 1.25 and given a per-NPC skin from a
 * random texture set. A trader that has one particular effect is not drawn at all. The render
 * method applies the scaling itself before the superclass draws the model.
 */
package lotr.client.render.entity;

import com.mojang.blaze3d.matrix.MatrixStack;

import lotr.client.render.RandomTextureVariants;
import lotr.client.render.entity.model.HalfTrollModel;
import lotr.common.entity.npc.NPCEntity;
import lotr.common.entity.npc.TraderEntity;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.culling.ClippingHelper;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.potion.Effects;
import net.minecraft.util.ResourceLocation;

public class HalfTrollRenderer extends LOTRBipedRenderer<NPCEntity, HalfTrollModel<NPCEntity>> {
	/**
	 * Loaded once, when the class is initialised.
	 */
	private static final RandomTextureVariants SKINS = RandomTextureVariants.loadSkinsList("lotr", "textures/entity/halftroll");

	public HalfTrollRenderer(EntityRendererManager mgr) {
		// HalfTrollModel::new serves as the ArmsStyleModelProvider, so it resolves to a
		// HalfTrollModel constructor that takes the slim-arms boolean. The 0.5 model is used for
		// leggings, the 1.0 model for the main armor, and 0.5 is the shadow size.
		super(mgr, HalfTrollModel::new, new HalfTrollModel<>(0.5f), new HalfTrollModel<>(1f), 0.5f);
	}

	public HalfTrollRenderer(EntityRendererManager mgr, ArmsStyleModelProvider armsStyleModelProvider, HalfTrollModel leggingsModel, HalfTrollModel mainArmorModel, float shadowSize) {
		super(mgr, armsStyleModelProvider, leggingsModel, mainArmorModel, shadowSize);
	}

	@Override
	public boolean func_225626_a_(NPCEntity entity, ClippingHelper clippingHelper, double x, double y, double z) {
		// Only TraderEntity instances are checked; for any other NPC, or a trader without the
		// effect, the superclass check decides.
		if (entity instanceof TraderEntity) {
			if (entity.func_70644_a(Effects.field_205136_C)) {
				return false;
			}
		}
		return super.func_225626_a_(entity, clippingHelper, x, y, z);
	}

	@Override
	public void func_225623_a_(NPCEntity entity, float yaw, float partialTicks, MatrixStack matStack, IRenderTypeBuffer buf, int packedLight) {
		// Scales the matrix stack before the superclass draws, passing a fixed partial tick of 1
		// rather than the frame's real value.
		preRenderCallback(entity, matStack, 1f);
		super.func_225623_a_(entity, yaw, partialTicks, matStack, buf, packedLight);
	}

	@Override
	protected void preRenderCallback(NPCEntity entity, MatrixStack matStack, float partialTicks) {
		super.preRenderCallback(entity, matStack, partialTicks);
		// With a uniform 1.25 on all three axes, a model 1.6 units tall draws at 2.0 units and
		// keeps its proportions.
		float scale = 1.25f;
		matStack.func_227862_a_(scale, scale, scale);
	}

	@Override
	public ResourceLocation func_110775_a(NPCEntity halftroll) {
		return SKINS.getRandomSkin(halftroll);
	}
}
