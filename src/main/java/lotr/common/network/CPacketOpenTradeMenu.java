/*
 * Handles a client request to open a trader NPC's buy/sell screen, identified by the trader's
 * entity id. On the server's main thread it checks that the id names a TraderEntity willing to
 * trade with the sender, and sends a chat message when it does not. It then reads the trader's
 * price and quantity arrays and display items, and writes them as container init data. The trading
 * container is opened through NetworkHooks, with a second writer that sends the data to the
 * client.
 */
package lotr.common.network;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Supplier;

import lotr.common.LOTRLog;
import lotr.common.data.LOTRLevelData;
import lotr.common.entity.npc.TraderEntity;
import lotr.common.init.LOTRContainers;
import lotr.common.inv.ExtendedTradeContainer;

import net.minecraft.entity.Entity;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.SimpleNamedContainerProvider;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.Util;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.NetworkHooks;

import org.apache.commons.lang3.ArrayUtils;

public class CPacketOpenTradeMenu {
	private final int traderId;
	
	public CPacketOpenTradeMenu(int traderId){
		this.traderId = traderId;
	}

	public static void encode(CPacketOpenTradeMenu msg, PacketBuffer buffer) {
		buffer.writeInt(msg.traderId);
	}

	public static CPacketOpenTradeMenu decode(PacketBuffer buffer) {
		return new CPacketOpenTradeMenu(buffer.readInt());
	}

	public static void handle(CPacketOpenTradeMenu packet, Supplier<NetworkEvent.Context> ctx) {
		ctx.get().enqueueWork(() -> {
		// requireNonNull throws when there is no sending player; the entity id is resolved in that
		// player's world.
		Entity entity = Objects.requireNonNull(ctx.get().getSender()).field_70170_p.func_73045_a(packet.traderId);
		if (!(entity instanceof TraderEntity)) {
			LOTRLog.error("Recieved a trader eneity not of type ExtendedTraderEntity from %s",
					ctx.get().getSender().func_200200_C_().getString());
			ctx.get().setPacketHandled(true);
		} else {
			TraderEntity trader = (TraderEntity) entity;
			if(!trader.canTradeWithPlayer(ctx.get().getSender())) {
				if(trader.isFriendly(ctx.get().getSender())) {
					// A trader that will not trade but is friendly gets the too-low-alignment
					// message; other refusals get the unfriendly message.
					ctx.get().getSender().func_145747_a(new TranslationTextComponent("gui.lotr.trading.trader_alignment_too_low"), Util.field_240973_b_);
				} else {
					ctx.get().getSender().func_145747_a(new TranslationTextComponent("gui.lotr.trading.trader_unfrendly"), Util.field_240973_b_);
				}
				ctx.get().setPacketHandled(true);
			} else {
				ContainerType<ExtendedTradeContainer> containerType = LOTRContainers.TRADING.get();
				PacketBuffer initData = new PacketBuffer(Unpooled.buffer());
				int[] boughtPrices = new int[9];
				int[] boughtQuantities = new int[9];
				int[] boughtOriginalQuantities = new int[9];
				int[] soldPrices = new int[9];
				int[] soldQuantities = new int[9];
				int[] soldOriginalQuantities = new int[9];
				List<ItemStack> displayItems = new ArrayList<>();

				// Each array is taken from the trader's data as returned by its getter, so its
				// length is whatever that getter yields.
				boughtPrices = trader.getTraderData().getBoughtPrices();
				boughtQuantities = trader.getTraderData().getBoughtQuantities();
				boughtOriginalQuantities = trader.getTraderData().getBoughtOriginalQuantities();
				soldPrices = trader.getTraderData().getSoldPrices();
				soldQuantities = trader.getTraderData().getSoldQuantities();
				soldOriginalQuantities = trader.getTraderData().getSoldOriginalQuantities();

				// Reads display-inventory slots 0 to 17 in order, so the list always holds 18
				// stacks and the client can map them back by position.
				for(int i = 0; i < 18; i++) {
					ItemStack stack = trader.getTraderData().getDisplayInventory().func_70301_a(i);
					displayItems.add(stack);
				}

				// This fills the buffer used for the server-side container; it runs before the
				// bartering step below.
				ExtendedTradeContainer.writeContainerInitData(initData, packet.traderId, boughtPrices, boughtQuantities, boughtOriginalQuantities,
						soldPrices, soldQuantities, soldOriginalQuantities, displayItems);

				// Bartering perk: sold prices are reduced by 20%
				if (ArrayUtils.contains(LOTRLevelData.getSidedData(ctx.get().getSender()).getCombatData().getPerkIds(), 1200)) {
					// Each sold price is scaled by 0.8 and truncated by the int cast, e.g. 50
					// becomes 40 and 7 (5.6) becomes 5.
					for (int i = 0; i < soldPrices.length; i++) {
						soldPrices[i] = (int) (soldPrices[i] * (1F - (0.20F)));
					}
				}
				// boughtPrices and the other arrays are reassigned above, so they are not
				// effectively final; these copies let the lambda below capture them.
				int[] finalBoughtPrices = boughtPrices;
				int[] finalBoughtQuantities = boughtQuantities;
				int[] finalSoldOriginalQuantities = soldOriginalQuantities;
				int[] finalSoldQuantities = soldQuantities;
				int[] finalSoldPrices = soldPrices;
				int[] finalBoughtOriginalQuantities = boughtOriginalQuantities;
				// The trailing writer builds the extra data Forge sends to the client, using the
				// arrays as they stand after the bartering step.
				NetworkHooks.openGui(ctx.get().getSender(),
						new SimpleNamedContainerProvider((containerId, inv, p) ->
								containerType.create(containerId, inv, initData),
								ExtendedTradeContainer.CONTAINER_TITLE),
								buf -> ExtendedTradeContainer.writeContainerInitData(buf, packet.traderId, finalBoughtPrices, finalBoughtQuantities, finalBoughtOriginalQuantities,
										finalSoldPrices, finalSoldQuantities, finalSoldOriginalQuantities, displayItems));
				ctx.get().setPacketHandled(true);
			}
		}
		});

	}
}
