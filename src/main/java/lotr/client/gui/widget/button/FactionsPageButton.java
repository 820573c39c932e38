/*
 * A 16 by 16 page button drawn from the factions screen texture. Its sprite row depends on its
 * handedness, and when field_230693_o_ is set its message is printed beside it on the side
 * opposite its handedness, so left-handed text sits to the right.
 */
package lotr.client.gui.widget.button;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import lotr.client.gui.MiddleEarthFactionsScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.text.ITextComponent;

public class FactionsPageButton extends Button {
	private final boolean isLeftHanded;
	public FactionsPageButton(int xIn, int yIn, boolean left, ITextComponent text, IPressable onPress) {
		super(xIn, yIn, 16, 16, text, onPress);
		this.isLeftHanded = left;
	}

	@Override
	public void func_230431_b_(MatrixStack matStack, int mouseX, int mouseY, float f) {
		Minecraft mc = Minecraft.func_71410_x();
		FontRenderer font = mc.field_71466_p;
		mc.func_110434_K().func_110577_a(MiddleEarthFactionsScreen.FACTIONS_TEXTURE);
        RenderSystem.color4f(1.0F, 1.0F, 1.0F, this.field_230695_q_);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.enableDepthTest();
        // func_230989_a_ gives a column index, and each step moves u by 16. v is 160 for
        // left-handed buttons and 176 otherwise.
        int yOffset = this.func_230989_a_(this.func_230449_g_());
        this.func_238474_b_(matStack, this.field_230690_l_, this.field_230691_m_, 0 + yOffset * 16, this.isLeftHanded ? 160 : 176, this.field_230688_j_, this.field_230689_k_);
        this.func_230441_a_(matStack, mc, mouseX, mouseY);
        if (this.field_230693_o_) {
        	// A stringBorder of -1 pulls the text one pixel into the button: left-handed text
        	// starts at x + width - 1, and right-handed text ends at x + 1.
        	int stringBorder = -1;
        	// The text is centred vertically: with y 40 and height 16, centerY is 48 and stringY
        	// is 48 minus half the font line height.
        	int centerY = this.field_230691_m_ + this.field_230689_k_ / 2;
        	int stringY = centerY - font.field_78288_b / 2;
        	int textColor = 0;
        	ITextComponent msg = this.func_230458_i_();
        	if (this.isLeftHanded) {
        		font.func_243248_b(matStack, msg, (float)(this.field_230690_l_ + this.field_230688_j_ + stringBorder), (float)stringY, textColor);
        	}
        	else {
        		font.func_243248_b(matStack, msg, (float)(this.field_230690_l_ - stringBorder - font.func_238414_a_(msg)), (float)stringY, textColor);
        	}
        }
	}
}
