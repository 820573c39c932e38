/*
 * Renders Dúnedain rangers with the AbstractManRenderer setup and picks a per-NPC skin from a
 * gendered texture set.
 */
package lotr.client.render.entity;

import lotr.client.render.GenderedRandomTextureVariants;
import lotr.common.entity.npc.NPCEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class DunedainRangerRenderer extends AbstractManRenderer {
	private static final GenderedRandomTextureVariants SKINS = new GenderedRandomTextureVariants("lotr", "textures/entity/dunedain_north/ranger");

	public DunedainRangerRenderer(EntityRendererManager mgr) {
		super(mgr);
	}

	public ResourceLocation func_110775_a(Entity man) {
		// The cast requires an NPCEntity; any other entity throws ClassCastException.
		return SKINS.getRandomSkin((NPCEntity) man);
	}
}
