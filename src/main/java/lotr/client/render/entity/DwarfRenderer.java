/*
 * Draws dwarves with the plain biped model and armour layers. Each dwarf's skin comes from one of
 * two gendered skin sets, chosen by its entity class.
 */
package lotr.client.render.entity;

import lotr.client.render.GenderedRandomTextureVariants;
import lotr.client.render.entity.model.LOTRBipedModel;
import lotr.common.entity.npc.BlueDwarfEntity;
import lotr.common.entity.npc.NPCEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;

/**
 * Dwarves: Durin's Folk and the dwarves of the Blue Mountains each have their own skins, of the
 * dwarf's gender.
 */
public class DwarfRenderer extends LOTRBipedRenderer<NPCEntity, LOTRBipedModel<NPCEntity>> {
	private static final GenderedRandomTextureVariants SKINS = new GenderedRandomTextureVariants("lotr", "textures/entity/dwarf/dwarf");
	/**
	 * Both skin sets are static, so every DwarfRenderer shares them. Each set lists its folders
	 * only on its first skin lookup.
	 */
	private static final GenderedRandomTextureVariants BLUE_SKINS = new GenderedRandomTextureVariants("lotr", "textures/entity/dwarf/blue_dwarf");

	public DwarfRenderer(EntityRendererManager mgr) {
		super(mgr, smallArms -> new LOTRBipedModel<>(0F, 0F, false, smallArms), new LOTRBipedModel<>(0.5F, 0F, true, false), new LOTRBipedModel<>(1F, 0F, true, false), 0.5F);
	}

	@Override
	public ResourceLocation func_110775_a(NPCEntity dwarf) {
		// BlueDwarfEntity, and any subclass of it, takes the blue skins; every other NPC given to
		// this renderer takes the Durin's Folk set.
		return (dwarf instanceof BlueDwarfEntity ? BLUE_SKINS : SKINS).getRandomSkin(dwarf);
	}
}
