/*
 * Text field used by BannerConfigurationScreen that also carries the buttons tied to it: a
 * permission toggle button, a delete button and a list of permission buttons. isVisable copies one
 * flag to field_230694_p_ on the field and its two buttons, while togglePermVis flips showPerms
 * and copies it to every permission button.
 */
package lotr.client.gui.widget;

import java.util.ArrayList;
import java.util.List;

import lotr.client.gui.BannerConfigurationScreen;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.util.text.ITextComponent;

public class BannerTextFieldWidget extends TextFieldWidget {
    /**
     * Set once in the constructor and never changed here.
     */
    public final int id;
    public List<BannerConfigurationScreen.TextureOffsetButton> permButtons = new ArrayList<>();
    public BannerConfigurationScreen.TextureOffsetButton permShowButton, deleteButton;
    public boolean showPerms = false;

    public BannerTextFieldWidget(FontRenderer pFont, int pX, int pY, int pWidth, int pHeight, ITextComponent pMessage, int id) {
        super(pFont, pX, pY, pWidth, pHeight, pMessage);
        this.id = id;
    }

    /**
     * permShowButton and deleteButton start null and must be assigned before this runs; the
     * permission buttons are left untouched and are handled only by isPermVisable.
     */
    public void isVisable(boolean isVisable) {
        this.field_230694_p_ = isVisable;
        this.permShowButton.field_230694_p_ = isVisable;
        this.deleteButton.field_230694_p_ = isVisable;
    }

    public void isPermVisable(boolean isVisable) {
        // An empty permButtons list makes this a no-op.
        this.permButtons.forEach((b) -> {
            b.field_230694_p_ = isVisable;
        });
    }

    public void togglePermVis() {
        // showPerms starts false, so the first call sets it true and applies true to every
        // permission button; a second call reverts both.
        this.showPerms = !showPerms;
        this.isPermVisable(this.showPerms);
    }
}
