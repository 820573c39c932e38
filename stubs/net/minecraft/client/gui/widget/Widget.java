// Stand-in for Minecraft's screen widget: position, size, state, clicks and typing; drawing does nothing.
package net.minecraft.client.gui.widget;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;

/**
 * Drawing hooks are empty and a click plays no button sound here, unlike Minecraft's widgets; the
 * foreground colour follows only the active flag, since no custom colour can be set as Forge
 * allows.
 */
public abstract class Widget extends AbstractGui {
    public static final ResourceLocation field_230687_i_ = new ResourceLocation("textures/gui/widgets.png");
    public int field_230688_j_;
    public int field_230689_k_;
    public int field_230690_l_;
    public int field_230691_m_;
    protected boolean field_230692_n_;
    public boolean field_230693_o_ = true;
    public boolean field_230694_p_ = true;
    protected float field_230695_q_ = 1.0F;
    private ITextComponent message;

    public Widget(int x, int y, int width, int height, ITextComponent message) {
        this.field_230690_l_ = x;
        this.field_230691_m_ = y;
        this.field_230688_j_ = width;
        this.field_230689_k_ = height;
        this.message = message;
    }

    /** render: works out the hover state, then draws. */
    public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
        if (field_230694_p_) {
            field_230692_n_ = mouseX >= field_230690_l_ && mouseY >= field_230691_m_ && mouseX < field_230690_l_ + field_230688_j_ && mouseY < field_230691_m_ + field_230689_k_;
            func_230431_b_(ms, mouseX, mouseY, partialTicks);
        }
    }

    public void func_230431_b_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
    }

    protected void func_230441_a_(MatrixStack ms, Minecraft mc, int mouseX, int mouseY) {
    }

    /** renderToolTip */
    public void func_230443_a_(MatrixStack ms, int mouseX, int mouseY) {
    }

    public boolean func_230449_g_() {
        return field_230692_n_;
    }

    protected int func_230989_a_(boolean hovered) {
        return !field_230693_o_ ? 0 : hovered ? 2 : 1;
    }

    public ITextComponent func_230458_i_() {
        return message;
    }

    public void func_238482_a_(ITextComponent message) {
        this.message = message;
    }

    public int getFGColor() {
        return field_230693_o_ ? 16777215 : 10526880;
    }

    public void func_230982_a_(double mouseX, double mouseY) {
    }

    /** mouseClicked: a left click inside an active, visible widget clicks it. */
    public boolean func_231044_a_(double mouseX, double mouseY, int button) {
        if (field_230693_o_ && field_230694_p_ && button == 0 && mouseX >= field_230690_l_ && mouseY >= field_230691_m_ && mouseX < field_230690_l_ + field_230688_j_ && mouseY < field_230691_m_ + field_230689_k_) {
            // Minecraft plays the click sound before this call; nothing is heard here.
            func_230982_a_(mouseX, mouseY);
            return true;
        }
        return false;
    }

    /** charTyped: a plain widget takes no typed characters. */
    public boolean func_231042_a_(char c, int modifiers) {
        return false;
    }

    /** keyPressed: a plain widget takes no keys. */
    public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
        return false;
    }
}
