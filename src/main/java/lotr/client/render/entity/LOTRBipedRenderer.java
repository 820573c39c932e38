package lotr.client.render.entity;

import com.mojang.blaze3d.matrix.MatrixStack;

import lotr.client.render.entity.model.LOTRBipedModel;
import lotr.common.entity.npc.NPCEntity;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.BipedRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.layers.BipedArmorLayer;

/**
 * Renderer of the mod's biped NPCs. It keeps a model with normal arms and one with slim arms, and
 * draws each NPC with the one it asks for.
 */
public abstract class LOTRBipedRenderer<E extends NPCEntity, M extends LOTRBipedModel<E>> extends BipedRenderer<E, M> {
	private final M normalModel;
	private final M smallArmsModel;

	@SuppressWarnings("unchecked")
	public LOTRBipedRenderer(EntityRendererManager mgr, ArmsStyleModelProvider armsStyleModelProvider, M leggingsModel, M mainArmorModel, float shadowSize) {
		super(mgr, (M) armsStyleModelProvider.getModelForArmsStyle(false), shadowSize);
		normalModel = field_77045_g;
		smallArmsModel = (M) armsStyleModelProvider.getModelForArmsStyle(true);
		func_177094_a(new BipedArmorLayer<>(this, leggingsModel, mainArmorModel));
	}

	@Override
	public void func_225623_a_(E entity, float yaw, float partialTicks, MatrixStack matStack, IRenderTypeBuffer buf, int packedLight) {
		field_77045_g = entity.useSmallArmsModel() ? smallArmsModel : normalModel;
		super.func_225623_a_(entity, yaw, partialTicks, matStack, buf, packedLight);
	}

	/** Transforms the matrix before the entity is drawn (e.g. to scale it); nothing by default. */
	protected void preRenderCallback(E entity, MatrixStack matStack, float partialTicks) {
	}
}
