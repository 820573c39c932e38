/*
 * Renders hobbits with the shared biped model and armour setup, picking each hobbit's skin from
 * the gendered hobbit folders.
 */
package lotr.client.render.entity;

import lotr.client.render.GenderedRandomTextureVariants;
import lotr.client.render.entity.model.LOTRBipedModel;
import lotr.common.entity.npc.NPCEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;

/**
 * Hobbits: the biped model with a skin of the hobbit's gender.
 */
public class HobbitRenderer extends LOTRBipedRenderer<NPCEntity, LOTRBipedModel<NPCEntity>> {
	/**
	 * One static skin set serves all hobbits and reads hobbit_male and hobbit_female on first use.
	 * A hobbit keeps the same skin because the pick follows its UUID.
	 */
	private static final GenderedRandomTextureVariants SKINS = new GenderedRandomTextureVariants("lotr", "textures/entity/hobbit/hobbit");

	public HobbitRenderer(EntityRendererManager mgr) {
		super(mgr, smallArms -> new LOTRBipedModel<>(0F, 0F, false, smallArms), new LOTRBipedModel<>(0.5F, 0F, true, false), new LOTRBipedModel<>(1F, 0F, true, false), 0.5F);
	}

	@Override
	public ResourceLocation func_110775_a(NPCEntity hobbit) {
		return SKINS.getRandomSkin(hobbit);
	}
}
