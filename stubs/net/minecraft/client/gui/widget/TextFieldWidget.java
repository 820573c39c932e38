// Stand-in for Minecraft's text field: the text typed into it, up to its maximum length; a click inside focuses it.
package net.minecraft.client.gui.widget;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.util.text.ITextComponent;

public class TextFieldWidget extends Widget {
    private String text = "";
    private int maxLength = 32;
    private boolean focused;

    public TextFieldWidget(FontRenderer font, int x, int y, int width, int height, ITextComponent title) {
        super(x, y, width, height, title);
    }

    public String func_146179_b() {
        return text;
    }

    public void func_146180_a(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
    }

    public void func_146203_f(int length) {
        maxLength = length;
        func_146180_a(text);
    }

    public void func_146195_b(boolean focused) {
        this.focused = focused;
    }

    public boolean func_230999_j_() {
        return focused;
    }

    public void func_146184_c(boolean enabled) {
        field_230693_o_ = enabled;
    }

    public void func_146205_d(boolean background) {
    }

    public void func_146193_g(int color) {
    }

    public void func_146185_a(boolean visible) {
    }

    public void func_146178_a() {
    }

    /** mouseClicked: a click inside the visible field focuses it, one outside unfocuses it. */
    @Override
    public boolean func_231044_a_(double mouseX, double mouseY, int button) {
        if (!field_230694_p_) return false;
        focused = mouseX >= field_230690_l_ && mouseY >= field_230691_m_ && mouseX < field_230690_l_ + field_230688_j_ && mouseY < field_230691_m_ + field_230689_k_;
        return focused;
    }

    /** charTyped: a typed character is added while the field is focused. */
    @Override
    public boolean func_231042_a_(char c, int modifiers) {
        if (!focused || !field_230693_o_) return false;
        // Any character is taken here, unlike Minecraft, which drops characters that are not
        // allowed in chat.
        func_146180_a(text + c);
        return true;
    }
}
