/*
 * Handles a client request to sell items to a trader, with no payload. The sale is done by the
 * trade container the sender currently has open.
 */
package lotr.common.network;

import java.util.function.Supplier;

import lotr.common.inv.ExtendedTradeContainer;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class CPacketTradeSellItems {

	/**
	 * No fields, so nothing is written; decode likewise reads nothing.
	 */
	public static void encode(CPacketTradeSellItems packet, PacketBuffer buffer) {}

	public static CPacketTradeSellItems decode(PacketBuffer buffer) {
		return new CPacketTradeSellItems();
	}

	public static void handle(CPacketTradeSellItems packet, Supplier<NetworkEvent.Context> ctx) {
		ctx.get().enqueueWork(() -> {
		ServerPlayerEntity player = ctx.get().getSender();
		// Does nothing unless the sender's open container is a trade container.
		if (player.field_71070_bA instanceof ExtendedTradeContainer) {
			ExtendedTradeContainer container = (ExtendedTradeContainer) player.field_71070_bA;
			container.handleSellItemsToTrader();
		}
		});
		ctx.get().setPacketHandled(true);
	}
}
