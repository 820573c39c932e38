package lotr.client.render.entity;

import lotr.client.render.GenderedRandomTextureVariants;
import lotr.common.entity.npc.NPCEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/**
 * Men of one people (Bree, Dale, Gondor...): each wears a skin of its gender from the people's
 * folder, "textures/entity/<people>/<people>_male" or "_female".
 */
public class ManRenderer extends AbstractManRenderer {
	private final GenderedRandomTextureVariants skins;

	public ManRenderer(EntityRendererManager mgr, String people) {
		super(mgr);
		// For example, people "bree" reads "textures/entity/bree/bree_male" and "_female".
		skins = new GenderedRandomTextureVariants("lotr", "textures/entity/" + people + "/" + people);
	}

	/**
	 * Only NPC entities may reach this method, because the cast would fail on any other entity.
	 */
	public ResourceLocation func_110775_a(Entity man) {
		return skins.getRandomSkin((NPCEntity) man);
	}
}
