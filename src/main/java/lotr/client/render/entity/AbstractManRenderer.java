package lotr.client.render.entity;

import lotr.client.render.entity.model.LOTRBipedModel;
import lotr.common.entity.npc.NPCEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

/**
 * Renderer of mannish NPCs: the plain biped model, armour at 0.5 and 1.0, shadow 0.5. Subclasses
 * give the skin.
 */
public abstract class AbstractManRenderer<E extends NPCEntity> extends LOTRBipedRenderer<E, LOTRBipedModel<E>> {
	public AbstractManRenderer(EntityRendererManager mgr) {
		// The body model is built per arm style. The leggings are inflated 0.5 and the main armour
		// 1.0, always with normal arms.
		super(mgr, smallArms -> new LOTRBipedModel<>(0F, 0F, false, smallArms), new LOTRBipedModel<>(0.5F, 0F, true, false), new LOTRBipedModel<>(1F, 0F, true, false), 0.5F);
	}
}
