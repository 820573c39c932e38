/*
 * A textless button drawn from the fellowship screen texture at a chosen u, v sprite origin.
 * Subclasses reuse this drawing and add fields of their own.
 */
package lotr.client.gui.widget.button;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import lotr.client.gui.FellowshipScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.text.StringTextComponent;

public class FellowshipButton extends Button {
	/**
	 * These are public and read on every draw, so a change shows on the next frame.
	 */
	public int iconU;
	public int iconV;
	public FellowshipButton(int xIn, int yIn, int iconU, int iconV, int xSize, int ySize, IPressable onPress) {
		super(xIn, yIn, xSize, ySize, StringTextComponent.field_240750_d_, onPress);
		this.iconU = iconU;
		this.iconV = iconV;
	}

	@Override
	public void func_230443_a_(MatrixStack matStack, int mouseX, int mouseY) {
		super.func_230443_a_(matStack, mouseX, mouseY);
	}

	@Override
	public void func_230431_b_(MatrixStack matStack, int mouseX, int mouseY, float f) {
		Minecraft mc = Minecraft.func_71410_x();
		mc.func_110434_K().func_110577_a(FellowshipScreen.TEXTURES);
        RenderSystem.color4f(1.0F, 1.0F, 1.0F, this.field_230695_q_);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.enableDepthTest();
        // When func_230449_g_() is true, v moves down by the button height, so the alternate frame
        // sits directly below the base one; e.g. iconV 20 with height 16 gives v 36.
        this.func_238474_b_(matStack, this.field_230690_l_, this.field_230691_m_, this.iconU, this.iconV + (this.func_230449_g_() ? this.field_230689_k_ : 0), this.field_230688_j_, this.field_230689_k_);
        this.func_230441_a_(matStack, mc, mouseX, mouseY);
	}
}
