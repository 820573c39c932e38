package lotr.client.gui;

import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.util.IReorderingProcessor;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.ITextProperties;

/**
 * Base of the mod's in-game screens: the game keeps running while they are open.
 */
public abstract class BasicIngameScreen extends Screen {
	protected BasicIngameScreen(ITextComponent title) {
		super(title);
	}

	protected void addTextField(TextFieldWidget field) {
		// The field is added only as an input listener, not to the drawn widgets, so the subclass
		// has to draw it itself.
		field_230705_e_.add(field);
	}

	/** Draws the text centred on x, broken into lines no wider than the width. */
	protected void drawCenteredStringLinesWrappedToWidth(MatrixStack matStack, FontRenderer font, ITextProperties text, int width, int x, int y, int color) {
		List<IReorderingProcessor> lines = font.func_238425_b_(text, width);
		for (int i = 0; i < lines.size(); i++) {
			// Every line starts at x - width / 2, the left edge of a box width wide around x. For
			// example, width 200 and x 160 start lines at 60. Lines are spaced one font height
			// apart.
			font.func_238422_b_(matStack, lines.get(i), x - width / 2.0F, y + i * font.field_78288_b, color);
		}
	}

	@Override
	public boolean func_231177_au__() {
		return false;
	}
}
