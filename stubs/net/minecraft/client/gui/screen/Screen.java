// Stand-in for Minecraft's screen: its title, size, buttons, clicks and typing (Esc closes it); drawing does nothing.
package net.minecraft.client.gui.screen;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.util.text.ITextComponent;

/**
 * Unlike Minecraft, the buttons and children lists are one object here, Esc closes every screen
 * without first asking whether it should, and scrolling is never passed to widgets.
 */
public abstract class Screen extends AbstractGui {
    protected final ITextComponent field_230704_d_;
    protected final List<Widget> field_230705_e_ = new ArrayList<>();
    protected final List<Widget> field_230710_m_ = field_230705_e_;
    protected Minecraft field_230706_i_;
    protected ItemRenderer field_230707_j_;
    public int field_230708_k_;
    public int field_230709_l_;
    protected FontRenderer field_230712_o_;
    private Widget focused;

    protected Screen(ITextComponent title) {
        this.field_230704_d_ = title;
    }

    /** init(minecraft, width, height): clears the buttons and runs init(). */
    public void func_231158_b_(Minecraft mc, int width, int height) {
        field_230706_i_ = mc;
        // Each init builds a fresh item renderer here, while Minecraft hands the screen the
        // client's own.
        field_230707_j_ = new ItemRenderer();
        field_230712_o_ = mc.field_71466_p;
        field_230708_k_ = width;
        field_230709_l_ = height;
        field_230705_e_.clear();
        focused = null;
        func_231160_c_();
    }

    protected void func_231160_c_() {
    }

    protected <T extends Widget> T func_230480_a_(T button) {
        field_230705_e_.add(button);
        return button;
    }

    public ITextComponent func_231171_q_() {
        return field_230704_d_;
    }

    public List<Widget> getButtons() {
        return field_230705_e_;
    }

    public Minecraft getMinecraft() {
        return field_230706_i_;
    }

    public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
        for (Widget w : new ArrayList<>(field_230705_e_)) w.func_230430_a_(ms, mouseX, mouseY, partialTicks);
    }

    public void func_230446_a_(MatrixStack ms) {
    }

    public void func_231023_e_() {
    }

    public boolean func_231177_au__() {
        return true;
    }

    public void func_231164_f_() {
    }

    public void func_231175_as__() {
        field_230706_i_.func_147108_a(null);
    }

    /** mouseClicked: the first widget under the click takes it and becomes the focused one. */
    public boolean func_231044_a_(double mouseX, double mouseY, int button) {
        for (Widget w : new ArrayList<>(field_230705_e_)) if (w.func_231044_a_(mouseX, mouseY, button)) {
            focused = w;
            return true;
        }
        return false;
    }

    /** charTyped: the typed character goes to the focused widget. */
    public boolean func_231042_a_(char c, int modifiers) {
        return focused != null && focused.func_231042_a_(c, modifiers);
    }

    public boolean func_231043_a_(double mouseX, double mouseY, double delta) {
        return false;
    }

    /** keyPressed: Esc (256) closes the screen; another key goes to the focused widget. */
    public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 256) {
            func_231175_as__();
            return true;
        }
        return focused != null && focused.func_231046_a_(keyCode, scanCode, modifiers);
    }
}
