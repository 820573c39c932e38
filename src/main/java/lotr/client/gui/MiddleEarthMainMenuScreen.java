package lotr.client.gui;

import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.text.TranslationTextComponent;

/**
 * The mod's menu, opened by its key: one button per page (skills, fellowships) that opens it.
 */
public class MiddleEarthMainMenuScreen extends BasicIngameScreen {
	public MiddleEarthMainMenuScreen() {
		super(new TranslationTextComponent("gui.lotr.menu"));
	}

	@Override
	protected void func_231160_c_() {
		// Both buttons are 100 by 20 and centred on x. Their tops sit 22 above and 2 below the
		// centre, leaving a 4-pixel gap; on a screen 240 high that puts them at 98 and 122.
		func_230480_a_(new Button(field_230708_k_ / 2 - 50, field_230709_l_ / 2 - 22, 100, 20, new TranslationTextComponent("gui.lotr.menu.skills"), button -> field_230706_i_.func_147108_a(new SkillMenuScreen())));
		func_230480_a_(new Button(field_230708_k_ / 2 - 50, field_230709_l_ / 2 + 2, 100, 20, new TranslationTextComponent("gui.lotr.menu.fellowships"), button -> field_230706_i_.func_147108_a(new FellowshipScreen())));
	}
}
