package lotr.client.render.entity;

import lotr.client.render.GenderedRandomTextureVariants;
import lotr.common.entity.npc.NPCEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/**
 * Elves of one realm (Galadhrim, Lindon, Rivendell, Wood-elves): skins of their gender from
 * "textures/entity/elf/<realm>_male" or "_female".
 */
public class ElfRenderer extends AbstractElfRenderer {
	private final GenderedRandomTextureVariants skins;

	public ElfRenderer(EntityRendererManager mgr, String realm) {
		super(mgr);
		// The realm must match the folder's base name, since "_male" and "_female" are added to
		// it.
		skins = new GenderedRandomTextureVariants("lotr", "textures/entity/elf/" + realm);
	}

	/**
	 * Only NPC entities may reach this method, because the cast would fail on any other entity.
	 */
	public ResourceLocation func_110775_a(Entity elf) {
		return skins.getRandomSkin((NPCEntity) elf);
	}
}
