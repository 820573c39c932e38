package lotr.client.gui;

import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.util.IReorderingProcessor;
import net.minecraft.util.text.ITextProperties;
import net.minecraft.util.text.ITextComponent;

/**
 * Base of the mod's menu pages (skills, fellowships): a screen with a centred page area.
 */
public abstract class MiddleEarthMenuScreen extends Screen {
	protected int xSize = 256;
	protected int ySize = 256;
	protected int guiLeft;
	protected int guiTop;

	protected MiddleEarthMenuScreen(ITextComponent title) {
		super(title);
	}

	@Override
	public void func_231160_c_() {
		super.func_231160_c_();
		guiLeft = (field_230708_k_ - xSize) / 2;
		guiTop = (field_230709_l_ - ySize) / 2;
	}

	/** Draws the text centred on x, broken into lines no wider than the width. */
	protected void drawCenteredStringLinesWrappedToWidth(MatrixStack matStack, FontRenderer font, ITextProperties text, int width, int x, int y, int color) {
		List<IReorderingProcessor> lines = font.func_238425_b_(text, width);
		for (int i = 0; i < lines.size(); i++) {
			font.func_238422_b_(matStack, lines.get(i), x - width / 2.0F, y + i * font.field_78288_b, color);
		}
	}

	@Override
	public boolean func_231177_au__() {
		return false;
	}
}
