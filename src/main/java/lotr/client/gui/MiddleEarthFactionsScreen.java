package lotr.client.gui;

import net.minecraft.util.ResourceLocation;

/**
 * The factions page of the Middle-earth menu; its texture also holds the page arrows.
 */
public class MiddleEarthFactionsScreen {
	/**
	 * Resolves to assets/lotr/textures/gui/factions.png.
	 */
	public static final ResourceLocation FACTIONS_TEXTURE = new ResourceLocation("lotr", "textures/gui/factions.png");
}
