/*
 * Displays a trader's buy and sell offers over a container, with a coin total, price labels,
 * darkening bars for trades used, hover tooltips and a sell button. All offer data is read on
 * every draw from the container's parallel arrays (prices, current quantities, original
 * quantities) and from the trader's lock flag, so the three arrays for one row are indexed
 * together and must have equal lengths. func_231160_c_ recomputes the layout offsets and adds the
 * sell button. Closing the screen tells both the server and the trader that this player has
 * stopped interacting.
 */
package lotr.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import lotr.client.gui.widget.button.ExtendedTradeSellButton;
import lotr.common.inv.ExtendedTradeContainer;
import lotr.common.network.CPacketStopInteractingWithInteractable;
import lotr.common.network.CPacketTradeSellItems;
import lotr.common.network.LOTRPacketHandler;
import lotr.common.util.CoinUtils;

import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;

public class ExtendedTradeScreen extends ContainerScreen<ExtendedTradeContainer> {

	/**
	 * Left offset of the image, half the spare screen width. isMouseOverElement and the sell
	 * button read it, and func_231160_c_ sets it again from the values current at that point.
	 */
	private int guiLeft;
	private int guiTop;
	public ExtendedTradeContainer container;
	private static final ResourceLocation GUI_TEXTURE = new ResourceLocation("lotr:textures/gui/trade.png");
	private PlayerEntity player;
	
	public ExtendedTradeScreen(ExtendedTradeContainer container, PlayerInventory playerInventory, ITextComponent title) {
		super(container, playerInventory, title);
		this.field_147000_g = 270;
		this.field_146999_f = 176;
		// Example: a screen 400 wide gives (400 - 176) / 2 = 112.
		this.guiLeft = (this.field_230708_k_ - this.field_146999_f) / 2;
		this.guiTop = (this.field_230709_l_ - this.field_147000_g) / 2;
		this.container = container;
		this.player = playerInventory.field_70458_d;
		
	}
	
	@Override
	public void func_230430_a_(MatrixStack matrix, int mouseX, int mouseY, float partialTicks) {
		 
		// func_230446_a_ is drawn first, then the superclass content, then this class's tooltips
		// last, so the tooltips sit on top of the slots and text.
		this.func_230446_a_(matrix);
		super.func_230430_a_(matrix, mouseX, mouseY, partialTicks);
		this.func_230459_a_(matrix, mouseX, mouseY);

	}

	@Override
	protected void func_230450_a_(MatrixStack matrix, float partialTicks, int mouseX, int mouseY) {

		
		RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.field_230706_i_.func_110434_K().func_110577_a(GUI_TEXTURE);
		int left = (this.field_230708_k_ - this.field_146999_f) / 2;
		int top = (this.field_230709_l_ - this.field_147000_g) / 2;
		// Draws the whole 176 by 270 region from the sheet's top-left corner. The sheet size is
		// given as 280 by 280 so that texture coordinates scale correctly.
		func_238463_a_(matrix, left, top, 0.0F, 0.0F, field_146999_f, field_147000_g, 280, 280);
		
	}

	@Override
	protected void func_230459_a_(MatrixStack matrix, int mouseX, int mouseY) {
		super.func_230459_a_(matrix, mouseX, mouseY);

		// Sold row: each slot is 18 pixels wide, starting at x 8, and its hit box is at y 61
		// relative to guiTop.
		for (int index = 0; index < container.getSoldPrices().length; index++) {
			if (this.isMouseOverElement(mouseX, mouseY, 8 + (18 * index), 61, 18, 18)) {
	            List<ITextComponent> list = new ArrayList<>();
	            // Price and usage appear only while stock remains and trades are unlocked;
	            // otherwise an italic cooldown line replaces them. The frequency line is added in
	            // every case. Example: an original quantity of 8 with 3 remaining shows 5 of 8
	            // used.
	            if(container.getSoldQuantities()[index] != 0 && !container.trader.getTraderData().isTradesLocked()) {
	            	int tradesUsed = container.getSoldOriginalQuantities()[index] - container.getSoldQuantities()[index];
	            	list.add(new TranslationTextComponent("gui.lotr.trading.tooltip.price",new StringTextComponent(String.valueOf(container.getSoldPrices()[index]))));
	            	list.add(new TranslationTextComponent("gui.lotr.trading.tooltip.trades_used",new StringTextComponent(String.valueOf(tradesUsed)),new StringTextComponent(String.valueOf(container.getSoldOriginalQuantities()[index]))));
	            }else {
	            	list.add(new TranslationTextComponent("gui.lotr.trading.tooltip.cooldown").func_240699_a_(TextFormatting.ITALIC));
	            }
	            list.add(new TranslationTextComponent("gui.lotr.trading.tooltip.new_trade_freq"));
	            this.func_243308_b(matrix, list, mouseX, mouseY);
			}
		}
		
		// Bought row, with the same tooltip rules and hit boxes at y 112.
		for (int index = 0; index < container.getBoughtPrices().length; index++) {
			if (this.isMouseOverElement(mouseX, mouseY, 8 + (18 * index), 112, 18, 18)) {
	            List<ITextComponent> list = new ArrayList<>();
	            if(container.getBoughtQuantities()[index] != 0 && !container.trader.getTraderData().isTradesLocked()) {
	            	int tradesUsed = container.getBoughtOriginalQuantities()[index] - container.getBoughtQuantities()[index];
	            	list.add(new TranslationTextComponent("gui.lotr.trading.tooltip.price",new StringTextComponent(String.valueOf(container.getBoughtPrices()[index]))));
	            	list.add(new TranslationTextComponent("gui.lotr.trading.tooltip.trades_used",new StringTextComponent(String.valueOf(tradesUsed)),new StringTextComponent(String.valueOf(container.getBoughtOriginalQuantities()[index]))));
	            }else {
	            	list.add(new TranslationTextComponent("gui.lotr.trading.tooltip.cooldown").func_240699_a_(TextFormatting.ITALIC));
	            }
	            list.add(new TranslationTextComponent("gui.lotr.trading.tooltip.new_trade_freq"));
	            this.func_243308_b(matrix, list, mouseX, mouseY);
			}
		}
		
		
	}
	
	/**
	 * Both bounds are inclusive, so an 18-wide box covers 19 pixels. Example: sold slot index 2
	 * spans x guiLeft+44 to guiLeft+62.
	 */
	private boolean isMouseOverElement(int mouseX, int mouseY, int x, int y, int width, int height) {
		return mouseX >= x + guiLeft && mouseX <= x + width + guiLeft && mouseY >= y + guiTop
				&& mouseY <= y + height + guiTop;
	}
	
	@Override
	protected void func_230451_b_(MatrixStack matrix, int mouseX, int mouseY) {
		
		// Coins inventory and coins numbers
		func_238467_a_(matrix,0xB4,0xbc,0xC7+field_230712_o_.func_78256_a(String.valueOf(CoinUtils.totalValueInPlayerInventory(player.field_71071_by))),0xCB,0x99000000);
		// Rebinds the sheet, then draws the 18 by 18 coin icon from u 176, v 54.
		field_230706_i_.func_110434_K().func_110577_a(GUI_TEXTURE);
		func_238463_a_(matrix,0xB3,0xBB,176.0F,54.0F,0x12,0x12, 280, 280);
		field_230712_o_.func_238421_b_(matrix, String.valueOf(CoinUtils.totalValueInPlayerInventory(player.field_71071_by)), 196f, 192f, 0xFFFFFFFF);
		
		// Title
		field_230712_o_.func_238421_b_(matrix, container.trader.getTraderName(), (field_146999_f - 32 - field_230712_o_.func_78256_a(container.trader.getTraderName())) / 2 + 16,11, 0x404040);
		field_230712_o_.func_243248_b(matrix, this.field_213127_e.func_145748_c_(), 8.0F, this.field_238745_s_, 0x404040);
		field_230712_o_.func_243248_b(matrix, new TranslationTextComponent("gui.lotr.trading.buy"), 8.0F, 30, 0x404040);
		field_230712_o_.func_243248_b(matrix, new TranslationTextComponent("gui.lotr.trading.sell"), 8.0F, 82, 0x404040);
		field_230712_o_.func_243248_b(matrix, new TranslationTextComponent("gui.lotr.trading.sell_offers"), 8.0F, 131, 0x404040);
		// The sell total is shown only when it is positive.
		if(container.getSellValue() > 0) {
			field_230712_o_.func_238421_b_(matrix, "x " + (container.getSellValue()), 99f, 168f, 0x404040);
		}
		
		//Draw prices
		for (int index = 0; index < container.getSoldPrices().length; index++) {
			String priceStr = String.valueOf(container.getSoldPrices()[index]);
			// "..." marks an exhausted or locked offer. In the sold row, a quantity above 999
			// overrides this with "?".
			if(container.getSoldQuantities()[index] == 0 || container.trader.getTraderData().isTradesLocked()) {
				priceStr = "...";
			}
			if (container.getSoldQuantities()[index] > 999){
				priceStr = "?";
			}
			// Centres the label in its 18-pixel slot. Example: a label 12 wide at index 1 lands at
			// 8 + 18 + 3 = 29.
			field_230712_o_.func_238421_b_(matrix, priceStr, 8 + (18 * index) + ((18 - field_230712_o_.func_78256_a(priceStr)) / 2), 62, 0x404040);
		}
			
		for (int index = 0; index < container.getBoughtPrices().length; index++) {
			String priceStr = String.valueOf(container.getBoughtPrices()[index]);
			if(container.getBoughtQuantities()[index] == 0 || container.trader.getTraderData().isTradesLocked()) {
				priceStr = "...";
			}
			field_230712_o_.func_238421_b_(matrix, priceStr, 8 + (18 * index) + ((18 - field_230712_o_.func_78256_a(priceStr)) / 2), 114, 0x404040);
		}
		
		//Draw remaining trades
		for (int index = 0; index < container.getSoldQuantities().length; index++) {
			// Example: an original of 8 with 2 remaining gives 6 / 8 = 0.75, and 0.75 * 18 = 13.5,
			// which truncates to a 13-pixel bar. An original of 0 gives 0 / 0 = NaN, which casts
			// to 0.
			float amountUsed = (float) (container.getSoldOriginalQuantities()[index] - container.getSoldQuantities()[index]) / (float) container.getSoldOriginalQuantities()[index];
			int pixels = (int) (amountUsed * 18);
			if (pixels > 18) {
				pixels = 18;
			}
			// Locked trades cover the whole slot whatever has been used.
			if(container.trader.getTraderData().isTradesLocked()) {
				pixels = 18;
			}
			// A zero or negative width draws nothing.
			if (pixels > 0) {
				func_238467_a_(matrix,7 + index*18, 39, 7 + index*18 + pixels, 57, 0xE6373737);
			}
		}
		field_230706_i_.func_110434_K().func_110577_a(GUI_TEXTURE);
		for (int index = 0; index < container.getBoughtQuantities().length; index++) {
			float amountUsed = (float) (container.getBoughtOriginalQuantities()[index] - container.getBoughtQuantities()[index]) / (float) container.getBoughtOriginalQuantities()[index];
			int pixels = (int) (amountUsed * 18);
			if (pixels > 18) {
				pixels = 18;
			}
			if(container.trader.getTraderData().isTradesLocked()) {
				pixels = 18;
			}
			if (pixels > 0) {
				func_238467_a_(matrix,7 + index*18, 91, 7 + index*18 + pixels, 109, 0xE6373737);
			}
		}
	}
	
	@Override
	public void func_231160_c_() {
		super.func_231160_c_();
		// Reapplies the sizes and sets field_238745_s_ to 178, the y used for the inventory label
		// drawn in func_230451_b_.
		this.field_147000_g = 270;
		this.field_146999_f = 176;
		this.field_238745_s_ = 178;
		this.guiLeft = (this.field_230708_k_ - this.field_146999_f) / 2;
		this.guiTop = (this.field_230709_l_ - this.field_147000_g) / 2;
		// The button sits at 79, 164 inside the image, and a click runs sellItems.
		func_230480_a_(new ExtendedTradeSellButton(this.guiLeft + 79, this.guiTop + 164, container, button -> this.sellItems()));
	}
	
	private void sellItems() {
		// Does nothing while the sell total is zero. The packet is built with no arguments.
		if(container.getSellValue() > 0) {
			container.trader.playTradeSound();
			LOTRPacketHandler.sendToServer(new CPacketTradeSellItems());
		}

	}
	
	@Override
	public void func_231175_as__() {
		super.func_231175_as__();
		// The server is told by the NPC's entity id, and the local trader record is cleared as
		// well.
		LOTRPacketHandler.sendToServer(new CPacketStopInteractingWithInteractable(container.traderNPC.func_145782_y()));
		container.trader.removePlayerFromInteracting(player);
	}
}
