/*
 * Draws a container screen whose background is the tablet texture, centred at a fixed 176 by 166
 * using this class's own xSize and ySize fields. The draw method runs func_230446_a_, then the
 * superclass content, then func_230459_a_.
 */
package lotr.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.platform.GlStateManager;

import lotr.common.inv.MysteriousTabletContainer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;

public class MysteriousTabletScreen extends ContainerScreen<MysteriousTabletContainer> {

    public static final ResourceLocation TEXTURE = new ResourceLocation("lotr", "textures/gui/tablet.png");
    protected final int xSize = 176;
    protected final int ySize = 166;

    public MysteriousTabletScreen(MysteriousTabletContainer container, PlayerInventory inv, ITextComponent titleIn) {
        super(container, inv, titleIn);
    }

    @Override
    protected void func_230450_a_(MatrixStack matrixStack, float partialTicks, int x, int y) {
        int centerX = this.field_230708_k_ / 2;
        int left = centerX - this.xSize / 2;
        int centerY = this.field_230709_l_ / 2;
        // Example: a screen 300 high gives a top of 150 - 83 = 67.
        int top = centerY - this.ySize / 2;

        Minecraft.func_71410_x().field_71446_o.func_110577_a(TEXTURE);
        GlStateManager.func_227668_a_(true, true, true, true);
        this.func_238474_b_(matrixStack, left, top, 0, 0, this.xSize, this.ySize);
    }

    @Override
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        this.func_230446_a_(matrixStack);
        super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        this.func_230459_a_(matrixStack, mouseX, mouseY);
    }

}
