package lotr.client.gui;

import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.ITextComponent;

/**
 * Base of the mod's menu pages (skills, fellowships): a screen with a centred page area and a
 * button back to the menu.
 */
public abstract class MiddleEarthMenuScreen extends BasicIngameScreen {
	protected int xSize = 256;
	protected int ySize = 256;
	protected int guiLeft;
	protected int guiTop;
	protected Button buttonMenuReturn;

	protected MiddleEarthMenuScreen(ITextComponent title) {
		super(title);
	}

	@Override
	public void func_231160_c_() {
		super.func_231160_c_();
		// The page is centred. On a screen narrower than xSize, guiLeft goes negative; for
		// example, width 200 gives -28.
		guiLeft = (field_230708_k_ - xSize) / 2;
		guiTop = (field_230709_l_ - ySize) / 2;
		// super runs first so the base screen's init is done before this button is added at the
		// page's top-left corner.
		buttonMenuReturn = func_230480_a_(new Button(guiLeft, guiTop, 20, 20, new StringTextComponent("<"), button -> field_230706_i_.func_147108_a(new MiddleEarthMainMenuScreen())));
	}
}
