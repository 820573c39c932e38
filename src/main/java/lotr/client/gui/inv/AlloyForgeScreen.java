/*
 * Draws the alloy forge screen's background from one texture and overlays two states read from the
 * container: a flame while it burns and an arrow whose width follows cooking progress.
 */
package lotr.client.gui.inv;

import com.mojang.blaze3d.matrix.MatrixStack;

import lotr.common.inv.AbstractAlloyForgeContainer;

import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;

/**
 * The screen of an alloy forge: the flame lit while it burns and the arrow filling as it cooks.
 */
public class AlloyForgeScreen extends ContainerScreen<AbstractAlloyForgeContainer> {
	private static final ResourceLocation TEXTURE = new ResourceLocation("lotr", "textures/gui/alloy_forge.png");

	public AlloyForgeScreen(AbstractAlloyForgeContainer container, PlayerInventory playerInventory, ITextComponent title) {
		super(container, playerInventory, title);
	}

	@Override
	protected void func_230450_a_(MatrixStack matrixStack, float partialTicks, int mouseX, int mouseY) {
		// The texture must be bound before each blit, which draws from it.
		field_230706_i_.field_71446_o.func_110577_a(TEXTURE);
		func_238474_b_(matrixStack, getGuiLeft(), getGuiTop(), 0, 0, field_146999_f, field_147000_g);
		if (field_147002_h.isBurning()) {
			// Copies the 14 by 14 flame from texture column 176 only while burning.
			func_238474_b_(matrixStack, getGuiLeft() + 57, getGuiTop() + 37, 176, 0, 14, 14);
		}
		// Width is progress scaled to 24 plus one; a value of 12 draws 13 pixels, and even zero
		// progress shows one pixel.
		func_238474_b_(matrixStack, getGuiLeft() + 79, getGuiTop() + 34, 176, 14, field_147002_h.getCookProgressionScaled(24) + 1, 16);
	}
}
