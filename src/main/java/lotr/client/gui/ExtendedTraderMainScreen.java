/*
 * Shows a trader NPC's menu with a trade button and a coin-exchange button; each opens the
 * matching trader screen only when trading is allowed. func_231023_e_ recomputes that permission
 * from the trader's own check and the absence of a sided attack target. The result drives both
 * buttons' field_230693_o_, their tooltips and the click handlers. A refused click messages the
 * player, ends the interaction on both sides and closes the menu, and closing through
 * func_231175_as__ also ends the interaction. func_231160_c_ must run before func_231023_e_, which
 * uses the buttons it creates.
 */
package lotr.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import lotr.common.LOTRMod;
import lotr.common.entity.npc.NPCEntity;
import lotr.common.entity.npc.TraderEntity;
import lotr.common.network.CPacketStopInteractingWithInteractable;
import lotr.common.network.LOTRPacketHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Util;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class ExtendedTraderMainScreen extends Screen {

	private NPCEntity entity;
	private final TraderEntity trader;
	private final PlayerEntity player;
	private Button coinButton;
	private Button tradeButton;
	/**
	 * Starts false, so the handlers refuse and the tooltips explain a refusal until func_231023_e_
	 * first runs.
	 */
	private boolean canTraderTrade = false;
	protected int imageWidth;
	protected int imageHeight;
	protected int leftPos;
	protected int topPos;

	public ExtendedTraderMainScreen(NPCEntity entity, TraderEntity trader, PlayerEntity player) {
		super(new StringTextComponent("Trader Menu"));
		this.entity = entity;
		this.trader = trader;
		this.player = player;
		this.imageWidth = 176;
	    this.imageHeight = 256;
	}

	@Override
	public void func_231160_c_() {
		super.func_231160_c_();
		leftPos = (this.field_230708_k_ - imageWidth) / 2;
	    topPos = (this.field_230709_l_ - imageHeight) / 2;
	    // (176 - 120) / 2 = 28, so the 57-wide trade button spans leftPos + 91 to + 148. That
	    // right edge lines up with the 120-wide coin button below it.
	    tradeButton = this.func_230480_a_(new Button(leftPos + (imageWidth - 120) / 2 + 63,topPos + 115, 57, 20, new TranslationTextComponent("gui.lotr.trading.trade_button"), button -> this.tradeWithNPC()) {
			@Override
			public void func_230443_a_(MatrixStack poseStack, int pMouseX, int pMouseY) {
				if(canTraderTrade) {
					func_238654_b_(poseStack, field_230712_o_.func_238425_b_(new TranslationTextComponent("gui.lotr.trading.trade_button.tooltip"), 200), pMouseX,
						pMouseY);
				}else {
					// If trading is refused and there is no attack target, the trader's own check
					// must have failed, and this is reported as low alignment. A present target is
					// reported as unfriendliness.
					if(!LOTRMod.PROXY.getSidedAttackTarget(entity).isPresent()) {
						func_238654_b_(poseStack, field_230712_o_.func_238425_b_(new TranslationTextComponent("gui.lotr.trading.trader_alignment_too_low"), 200), pMouseX,
								pMouseY);
					}else {
						func_238654_b_(poseStack, field_230712_o_.func_238425_b_(new TranslationTextComponent("gui.lotr.trading.trader_unfrendly"), 200), pMouseX,
								pMouseY);
					}					
				}
			}
		});
	    
	    coinButton = this.func_230480_a_(new Button(leftPos + (imageWidth - 120) / 2,topPos + 140, 120, 20, new TranslationTextComponent("gui.lotr.trading.exchange_button"), button -> this.tradeCoinsWithNPC()){
			@Override
			public void func_230443_a_(MatrixStack poseStack, int pMouseX, int pMouseY) {
				if(canTraderTrade) {
					func_238654_b_(poseStack, field_230712_o_.func_238425_b_(new TranslationTextComponent("gui.lotr.trading.exchange_button.tooltip"), 200), pMouseX,
							pMouseY);
				}else {
					if(!LOTRMod.PROXY.getSidedAttackTarget(entity).isPresent()) {
						func_238654_b_(poseStack, field_230712_o_.func_238425_b_(new TranslationTextComponent("gui.lotr.trading.trader_alignment_too_low"), 200), pMouseX,
								pMouseY);
					}else {
						func_238654_b_(poseStack, field_230712_o_.func_238425_b_(new TranslationTextComponent("gui.lotr.trading.trader_unfrendly"), 200), pMouseX,
								pMouseY);
					}	
				}	
			}
		});
	}
	
	@Override
	public void func_231023_e_() {
		super.func_231023_e_();
		
		// Reassigned on each call and copied onto both buttons, so the buttons follow changes
		// while the menu is open.
		canTraderTrade = trader.canTradeWithPlayer(player) && !LOTRMod.PROXY.getSidedAttackTarget(entity).isPresent();
		coinButton.field_230693_o_ = canTraderTrade;
		tradeButton.field_230693_o_ = canTraderTrade;
		
	}
	
	private void tradeWithNPC() {
		// The handlers test the flag again rather than relying on the button state alone.
		if(canTraderTrade) {
			trader.openTradeMenu(player);
		}else {
			sendClientErrorMessage();
		}
	}
	
	private void tradeCoinsWithNPC() {
		if(canTraderTrade) {
			trader.openCoinExchange(player);
		}else {
			sendClientErrorMessage();
		}
	}
	
	private void sendClientErrorMessage() {
		// Both branches run the same steps and differ only in the message sent.
		if(!LOTRMod.PROXY.getSidedAttackTarget(entity).isPresent()) {
			player.func_145747_a(new TranslationTextComponent("gui.lotr.trading.trader_alignment_too_low"), Util.field_240973_b_);
			stopTradingClientServer();
			closeThisMenu();
		}else {
			player.func_145747_a(new TranslationTextComponent("gui.lotr.trading.trader_unfrendly"), Util.field_240973_b_);
			stopTradingClientServer();
			closeThisMenu();
		}
	}
	
    @Override
    public void func_230430_a_(MatrixStack matStack, int mouseX, int mouseY, float tick) {
        func_230446_a_(matStack);
        StringTextComponent component = new StringTextComponent(entity.func_200200_C_().getString());
        // The name is flattened to its plain string and centred in white 95 pixels below the top,
        // before super draws the buttons.
        field_230712_o_.func_243248_b(matStack,component, leftPos + (imageWidth - field_230712_o_.func_238414_a_(component)) / 2, topPos + 95, 16777215);
        super.func_230430_a_(matStack, mouseX, mouseY, tick);
    }
    
    @Override
    public void func_231175_as__() {
		super.func_231175_as__();
		stopTradingClientServer();
	}
    
    private void closeThisMenu() {
    	Minecraft mc = Minecraft.func_71410_x();
    	// Only closes when a client player exists.
    	if(mc.field_71439_g != null) {
    		mc.field_71439_g.func_71053_j();
    	}
    }
    
    public void stopTradingClientServer() {
    	LOTRPacketHandler.sendToServer(new CPacketStopInteractingWithInteractable(entity.func_145782_y()));
		trader.removePlayerFromInteracting(player);
    }
	
}
