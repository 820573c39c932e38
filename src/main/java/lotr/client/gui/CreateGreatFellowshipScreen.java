/*
 * Shows a small centred panel where the player types a name and presses a button to ask the server
 * to create a great fellowship. Setup works out the panel origin from the screen size, then builds
 * a focused name field and a create button drawn from the panel texture. The button's handler
 * checks the trimmed text, sends a creation packet with the flag set to true, clears the field and
 * closes the screen. Each tick advances the field, and each frame draws the panel texture first,
 * then the field, the button and the wrapped title and description on top.
 */
package lotr.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import lotr.common.network.CPacketCreateFellowship;
import lotr.common.network.LOTRPacketHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class CreateGreatFellowshipScreen extends BasicIngameScreen {
    public static final ResourceLocation TEXTURE = new ResourceLocation("lotr", "textures/gui/create_great_fs.png");
    private TextFieldWidget fellowshipNameField;
    private Button createFellowshipButton;

    /**
     * Panel size in pixels; guiLeft and guiTop centre it, so a 320x240 screen gives guiLeft 90 and
     * guiTop 40.
     */
    public int xSize = 140, ySize = 160;

    public int guiLeft;
    public int guiTop;

    public CreateGreatFellowshipScreen() {
        super(new StringTextComponent("FELLOWSHIPS"));
    }

    @Override
    protected void func_231160_c_() {
        super.func_231160_c_();

        // Recomputed on every setup so a resized window recentres the panel; the button is placed
        // from these values, while the name field is placed from the screen width and height
        // directly.
        this.guiLeft = (this.field_230708_k_ - this.xSize) / 2;
        this.guiTop = (this.field_230709_l_ - this.ySize) / 2;

        this.fellowshipNameField = new TextFieldWidget(this.field_230712_o_, this.field_230708_k_ / 2 - 50, this.field_230709_l_ - 128, 100, 12,
                new TranslationTextComponent("gui.lotr.fellowships.new"));
        // The field holds at most 64 characters, starts focused and cannot lose focus, so typing
        // always goes into it.
        this.fellowshipNameField.func_146203_f(64);
        this.fellowshipNameField.func_146195_b(true);
        this.fellowshipNameField.func_146205_d(false);
        this.fellowshipNameField.field_230693_o_ = true;
        this.fellowshipNameField.field_230694_p_ = true;
        this.fellowshipNameField.func_146193_g(0xAFAFAF);


        // An 18x18 button at offset (63,136) inside the panel; it is given a label, but the custom
        // draw method below paints only the texture.
        this.createFellowshipButton = new Button(guiLeft + 63, guiTop + 136, 18, 18, new TranslationTextComponent("gui.lotr.greatfs.create"), button -> {

            // Only names longer than three characters are sent
            if(!fellowshipNameField.func_146179_b().trim().isEmpty() && fellowshipNameField.func_146179_b().trim().length() > 3) {
                LOTRPacketHandler.sendToServer(new CPacketCreateFellowship(fellowshipNameField.func_146179_b().trim(), true));
                // The field is unfocused and cleared before closing so no stale text remains;
                // passing null to the client closes the screen.
                fellowshipNameField.func_146195_b(false);
                fellowshipNameField.func_146180_a("");
                this.field_230706_i_.func_147108_a(null);
            }
        }) {
            @Override
            public void func_230443_a_(MatrixStack poseStack, int p_230443_2_, int p_230443_3_) {
                super.func_230443_a_(poseStack, p_230443_2_, p_230443_3_);
            }

            @Override
            public void func_230431_b_(MatrixStack matStack, int mouseX, int mouseY, float partialTicks) {
                final Minecraft mc = Minecraft.func_71410_x();
                final FontRenderer font = mc.field_71466_p;
                mc.func_110434_K().func_110577_a(TEXTURE);

                RenderSystem.color4f(1.0F, 1.0F, 1.0F, this.field_230695_q_);
                // The hover state index picks a texture row: hovered gives 2, so v is 18; normal
                // gives 1, so v is 0; disabled gives 0, so v is -18, with u fixed at 176.
                int yOffset = this.func_230989_a_(this.func_230449_g_());
                RenderSystem.enableBlend();
                RenderSystem.defaultBlendFunc();
                RenderSystem.enableDepthTest();
                this.func_238474_b_(matStack, this.field_230690_l_, this.field_230691_m_, yOffset * 18 - 18, 176, 18, 18);
                // Draws the button's extra background after the icon.
                this.func_230441_a_(matStack, mc, mouseX, mouseY);
            }
        };

        this.func_230480_a_(createFellowshipButton);

        this.addTextField(this.fellowshipNameField);
    }

    @Override
    public void func_231023_e_() {
        super.func_231023_e_();
        // Ticks the field on each screen tick so its cursor keeps blinking.
        this.fellowshipNameField.func_146178_a();
    }

    @Override
    public void func_230430_a_(MatrixStack matStack, int mouseX, int mouseY, float partialTicks) {
        this.func_230446_a_(matStack);
        super.func_230430_a_(matStack, mouseX, mouseY, partialTicks);

        // The panel is drawn after the superclass render, so the field and button are drawn again
        // below to stay on top of it.
        this.field_230706_i_.func_110434_K().func_110577_a(TEXTURE);
        this.func_238474_b_(matStack, this.guiLeft, this.guiTop, 0, 0, this.xSize, this.ySize);

        this.fellowshipNameField.func_230430_a_(matStack, mouseX, mouseY, partialTicks);

        this.createFellowshipButton.func_230430_a_(matStack, mouseX, mouseY, partialTicks);

        TextComponent title = new TranslationTextComponent("gui.lotr.fellowships.create_gfs.title");
        // Title and description wrap at 110 pixels and centre on guiLeft + 70, the middle of the
        // 140-pixel panel.
        drawCenteredStringLinesWrappedToWidth(matStack, field_230712_o_, title, 110, this.guiLeft + 70, this.guiTop + 10, 0xDD9F0F);

        TextComponent desc = new TranslationTextComponent("gui.lotr.fellowships.create_gfs.desc");
        drawCenteredStringLinesWrappedToWidth(matStack, field_230712_o_, desc, 110, this.guiLeft + 70, this.guiTop + 30, 0xFFFFFF);
    }
}
