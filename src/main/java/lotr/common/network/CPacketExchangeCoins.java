/*
 * Tells the server which side of a coin exchange the player chose. encode and decode carry a
 * single int. handle passes it to handleExchange only when the sender's field_71070_bA is an
 * ExtendedCoinExchangeContainer; otherwise the packet is ignored.
 */
package lotr.common.network;

import java.util.function.Supplier;

import lotr.common.inv.ExtendedCoinExchangeContainer;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class CPacketExchangeCoins {
	
	/**
	 * Passed on unchecked to handleExchange, which decides what each value means.
	 */
	private int side;
	
	public CPacketExchangeCoins(int i) {
		side = i;
	}
	
	public static void encode(CPacketExchangeCoins packet, PacketBuffer buf) {
		buf.writeInt(packet.side);
	}

	public static CPacketExchangeCoins decode(PacketBuffer buf) {
		return new CPacketExchangeCoins(buf.readInt());
	}
	
	public static void handle(CPacketExchangeCoins packet, Supplier<NetworkEvent.Context> context) {
		context.get().enqueueWork(() -> {
		ServerPlayerEntity player = context.get().getSender();
		if(player.field_71070_bA instanceof ExtendedCoinExchangeContainer) {
			ExtendedCoinExchangeContainer container = (ExtendedCoinExchangeContainer) player.field_71070_bA;
			container.handleExchange(packet.side);
		}
		});
		context.get().setPacketHandled(true);
	};
	
}
