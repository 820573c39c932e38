/*
 * Renders one kind of orc with the biped model and armour layers. Each renderer owns a single skin
 * set for its kind's folder, with no split by gender.
 */
package lotr.client.render.entity;

import lotr.client.render.RandomTextureVariants;
import lotr.client.render.entity.model.LOTRBipedModel;
import lotr.common.entity.npc.NPCEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;

/**
 * Orcs of one kind (Mordor, Gundabad, Uruks...): each keeps its own pick of the skins in
 * "textures/entity/orc/<kind>".
 */
public class OrcRenderer extends LOTRBipedRenderer<NPCEntity, LOTRBipedModel<NPCEntity>> {
	/**
	 * Held per instance rather than statically, because the folder depends on the kind passed to
	 * the constructor.
	 */
	private final RandomTextureVariants skins;

	public OrcRenderer(EntityRendererManager mgr, String kind) {
		super(mgr, smallArms -> new LOTRBipedModel<>(0F, 0F, false, smallArms), new LOTRBipedModel<>(0.5F, 0F, true, false), new LOTRBipedModel<>(1F, 0F, true, false), 0.5F);
		// For example, kind "mordor" reads the skins in "textures/entity/orc/mordor".
		skins = RandomTextureVariants.loadSkinsList("lotr", "textures/entity/orc/" + kind);
	}

	@Override
	public ResourceLocation func_110775_a(NPCEntity orc) {
		return skins.getRandomSkin(orc);
	}
}
