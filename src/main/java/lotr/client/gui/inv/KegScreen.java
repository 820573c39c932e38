/*
 * Draws the keg screen's background from a single texture; its slots and contents are left to the
 * base container screen.
 */
package lotr.client.gui.inv;

import com.mojang.blaze3d.matrix.MatrixStack;

import lotr.common.inv.KegContainer;

import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;

/**
 * The screen of a keg: its ingredients, its drink and the player's inventory.
 */
public class KegScreen extends ContainerScreen<KegContainer> {
	private static final ResourceLocation TEXTURE = new ResourceLocation("lotr", "textures/gui/keg.png");

	public KegScreen(KegContainer container, PlayerInventory playerInventory, ITextComponent title) {
		super(container, playerInventory, title);
	}

	@Override
	protected void func_230450_a_(MatrixStack matrixStack, float partialTicks, int mouseX, int mouseY) {
		// Bound first, since the blit below draws from whatever texture is bound.
		field_230706_i_.field_71446_o.func_110577_a(TEXTURE);
		func_238474_b_(matrixStack, getGuiLeft(), getGuiTop(), 0, 0, field_146999_f, field_147000_g);
	}
}
