package lotr.client.render;

import lotr.common.entity.npc.NPCEntity;

import net.minecraft.util.ResourceLocation;

/**
 * Skins for NPCs that come as men and women: the folders "<path>_male" and "<path>_female".
 */
public class GenderedRandomTextureVariants {
	private final RandomTextureVariants male;
	private final RandomTextureVariants female;

	/**
	 * Both lists are made at once, but each reads its folder only when a skin is first asked for.
	 */
	public GenderedRandomTextureVariants(String namespace, String path) {
		male = RandomTextureVariants.loadSkinsList(namespace, path + "_male");
		female = RandomTextureVariants.loadSkinsList(namespace, path + "_female");
	}

	public ResourceLocation getRandomSkin(NPCEntity npc) {
		// Female NPCs draw from the "_female" list and all others from "_male".
		return (npc.getPersonalInfo().isFemale() ? female : male).getRandomSkin(npc);
	}
}
