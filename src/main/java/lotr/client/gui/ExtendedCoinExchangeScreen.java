/*
 * Renders the coin exchange container opened from a trader, with two buttons that ask the server
 * to convert coins in one direction or the other. The screen moves no items itself: it sends only
 * a mode number and draws what the container's slots hold. The background highlights each output
 * slot that holds a stack. The foreground shows the player's total coin value beside the panel. A
 * button's tooltip appears only while the matching output slot is empty. Closing tells the server,
 * and the trader on this side, that the player stopped interacting.
 */
package lotr.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;

import lotr.common.entity.npc.NPCEntity;
import lotr.common.inv.ExtendedCoinExchangeContainer;
import lotr.common.network.CPacketExchangeCoins;
import lotr.common.network.CPacketStopInteractingWithInteractable;
import lotr.common.network.LOTRPacketHandler;
import lotr.common.util.CoinUtils;

import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.gui.widget.button.ImageButton;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class ExtendedCoinExchangeScreen extends ContainerScreen<ExtendedCoinExchangeContainer> {
    public static final ResourceLocation GUI_TEXTURE = new ResourceLocation("lotr:textures/gui/coin_exchange.png");
    ExtendedCoinExchangeContainer container;
    PlayerEntity player;
    ImageButton convertDownButton;
    ImageButton convertUpButton;

    public ExtendedCoinExchangeScreen(ExtendedCoinExchangeContainer container, PlayerInventory playerInventory, ITextComponent title) {
        super(container, playerInventory, title);
        this.container = container;
        this.player = playerInventory.field_70458_d;
        // The panel is 176 wide and 188 tall; setup assigns the same values again.
        this.field_147000_g = 188;
        this.field_146999_f = 176;
    }

    @Override
    public void func_230430_a_(MatrixStack matStack, int mouseX, int mouseY, float partialTicks) {
        this.func_230446_a_(matStack);
        super.func_230430_a_(matStack, mouseX, mouseY, partialTicks);
        this.func_230459_a_(matStack, mouseX, mouseY);
    }

    @Override
    protected void func_230450_a_(MatrixStack matrix, float partialTicks, int mouseX, int mouseY) {
        RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);
        field_230706_i_.func_110434_K().func_110577_a(GUI_TEXTURE);
        // Centres the panel, so a 400x300 screen gives relX 112 and relY 56.
        final int relX = (this.field_230708_k_ - this.field_146999_f) / 2;
        final int relY = (this.field_230709_l_ - this.field_147000_g) / 2;
        this.func_238474_b_(matrix, relX, relY, 0, 0, this.field_146999_f, this.field_147000_g);

        // Highlight output slots that hold coins
        if(!container.leftOutputSlot.func_75211_c().func_190926_b()) {
            // A 26x26 highlight from texture position (176,51) frames the left output slot; the
            // right slot uses the same patch at x offset 129.
            this.func_238474_b_(matrix, relX + 21, relY + 41, 176, 51, 26, 26);
        }

        if(!container.rightOutputSlot.func_75211_c().func_190926_b()) {
            this.func_238474_b_(matrix, relX + 129, relY + 41, 176, 51, 26, 26);
        }
    }

    @Override
    protected void func_230451_b_(MatrixStack matrix, int mouseX, int mouseY) {
        // Backdrop for the player's total coin value
        func_238467_a_(matrix, 180, 105, 199 + this.field_230712_o_.func_78256_a(String.valueOf(CoinUtils.totalValueInPlayerInventory(player.field_71071_by))), 120, 0x99000000);

        this.field_230706_i_.func_110434_K().func_110577_a(GUI_TEXTURE);
        // The coin icon sits at (179,104), and the total is written at x 196, just right of the
        // icon's 18 pixels.
        this.func_238474_b_(matrix, 179, 104, 176, 77, 18, 18);
        this.field_230712_o_.func_238421_b_(matrix, String.valueOf(CoinUtils.totalValueInPlayerInventory(player.field_71071_by)), 196, 109, -1);
        this.field_230712_o_.func_243248_b(matrix, this.field_230704_d_, this.field_238742_p_, this.field_238743_q_, 0x404040);
        this.field_230712_o_.func_243248_b(matrix, this.field_213127_e.func_145748_c_(), this.field_238744_r_, this.field_238745_s_, 0x404040);
    }

    @Override
    public void func_231160_c_() {
        super.func_231160_c_();
        this.field_147000_g = 188;
        this.field_146999_f = 176;
        // The title goes at y 7 and the inventory label at 188 - 95 = 93, just above the player
        // slots.
        this.field_238743_q_ = 7;
        this.field_238745_s_ = this.field_147000_g - 95;


        final int relX = (this.field_230708_k_ - this.field_146999_f) / 2;
        final int relY = (this.field_230709_l_ - this.field_147000_g) / 2;
        // Each ImageButton takes its 32x16 normal image at v 0 and its hovered image 16 pixels
        // lower; the down button sends mode 0 and the up button sends mode 1.
        convertDownButton = func_230480_a_(new ImageButton(relX + 44, relY + 45, 32, 16, 176, 0, 16, GUI_TEXTURE, btn -> attemptToExchange(0)));
        convertUpButton = func_230480_a_(new ImageButton(relX + 102, relY + 45, 32, 16, 208, 0, 16, GUI_TEXTURE, btn -> attemptToExchange(1)));
    }

    @Override
    protected void func_230459_a_(MatrixStack stack, int mouseX, int mouseY) {
        super.func_230459_a_(stack, mouseX, mouseY);

        // The tooltip shows only while the button is hovered and its matching output slot is
        // empty.
        if(convertUpButton.func_230449_g_() && !container.rightOutputSlot.func_75216_d()) {
            ArrayList<ITextComponent> tooltips = new ArrayList<>();
            tooltips.add(new TranslationTextComponent("gui.lotr.trading.coin_exchange.tooltip.up"));

            this.func_243308_b(stack, tooltips, mouseX, mouseY);
        }

        if(convertDownButton.func_230449_g_() && !container.leftOutputSlot.func_75216_d()) {
            ArrayList<ITextComponent> tooltips = new ArrayList<>();
            tooltips.add(new TranslationTextComponent("gui.lotr.trading.coin_exchange.tooltip.down"));
            this.func_243308_b(stack, tooltips, mouseX, mouseY);
        }
    }

    private void attemptToExchange(int mode) {
        // Only the mode number is sent; no slot contents go with it.
        LOTRPacketHandler.sendToServer(new CPacketExchangeCoins(mode));
    }

    @Override
    public void func_231175_as__() {
        super.func_231175_as__();
        // The trader must be an NPCEntity, because its entity id tells the server which trader to
        // release; the player is then also removed from this trader's interacting players.
        LOTRPacketHandler.sendToServer(new CPacketStopInteractingWithInteractable(((NPCEntity)container.trader).func_145782_y()));
        container.trader.removePlayerFromInteracting(player);
    }
}
