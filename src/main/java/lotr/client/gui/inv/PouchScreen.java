/*
 * Draws an open pouch's screen, with a height that grows with the number of pouch rows.
 */
package lotr.client.gui.inv;

import com.mojang.blaze3d.matrix.MatrixStack;

import lotr.common.inv.PouchContainer;

import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;

/**
 * The screen of an open pouch: its rows of slots above the player's inventory.
 */
public class PouchScreen extends ContainerScreen<PouchContainer> {
	private static final ResourceLocation TEXTURE = new ResourceLocation("lotr", "textures/gui/pouch.png");

	public PouchScreen(PouchContainer container, PlayerInventory playerInventory, ITextComponent title) {
		super(container, playerInventory, title);
		// Rows are the slots beyond 36 divided by 9, rounded up, at 18 pixels each: 63 slots give
		// 27, so 3 rows and a height of 168, and 36 slots give 114.
		field_147000_g = 114 + (container.field_75151_b.size() - 36 + 8) / 9 * 18;
	}

	@Override
	protected void func_230450_a_(MatrixStack matrixStack, float partialTicks, int mouseX, int mouseY) {
		field_230706_i_.field_71446_o.func_110577_a(TEXTURE);
		func_238474_b_(matrixStack, getGuiLeft(), getGuiTop(), 0, 0, field_146999_f, field_147000_g);
	}
}
