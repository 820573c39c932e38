/*
 * An 18 by 18 image button drawn from a 280 by 280 trade texture. It draws itself from the column
 * at u 176 and picks one of three stacked frames from the container's sell value and the
 * func_230449_g_ state.
 */
package lotr.client.gui.widget.button;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import lotr.common.inv.ExtendedTradeContainer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.widget.button.ImageButton;
import net.minecraft.util.ResourceLocation;

public class ExtendedTradeSellButton extends ImageButton {
	/**
	 * The draw method reads these copies of the texture origin and sheet size directly; they match
	 * the values passed to super.
	 */
	private final int xTexStart;
    private final int yTexStart;
    private final int textureWidth;
    private final int textureHeight;
    private static final ResourceLocation TEXTURE = new ResourceLocation("lotr:textures/gui/trade.png");
    
    private ExtendedTradeContainer container;
    
    public ExtendedTradeSellButton(int x, int y, ExtendedTradeContainer container, IPressable pressable) {
        super(x, y, 18, 18, 176, 18, 18, TEXTURE, 280, 280, pressable);
        this.container = container;
        this.xTexStart = 176;
        this.yTexStart = 0;
        this.textureWidth = 280;
        this.textureHeight = 280;
    }
    
	@Override
	public void func_230431_b_(MatrixStack matStack, int mouseX, int mouseY, float f) {
		Minecraft minecraft = Minecraft.func_71410_x();
      	minecraft.func_110434_K().func_110577_a(TEXTURE);
      	int yLocation = this.yTexStart;	
		// Frame row: v 0 when the sell value is 0 or less, v 18 when it is positive, and v 36 when
		// it is positive and func_230449_g_() is true; e.g. a value of 5 with it false gives v 18.
		if (container.getSellValue() > 0) {
			yLocation += 18;
			if (this.func_230449_g_()) {
				yLocation += 18;
			}
		}
      	RenderSystem.enableDepthTest();
	    this.func_238463_a_(matStack, this.field_230690_l_, this.field_230691_m_, this.xTexStart, yLocation, this.field_230688_j_, this.field_230689_k_, this.textureWidth, this.textureHeight);
	    if (this.func_230449_g_()) {
	    	this.func_230443_a_(matStack, mouseX, mouseY);
	    }
	}
}
