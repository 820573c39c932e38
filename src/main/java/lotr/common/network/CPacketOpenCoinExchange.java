/*
 * Handles a client request to open the coin-exchange screen of a trader NPC, identified by its
 * entity id. On the server's main thread, handle resolves the id in the sender's world and checks
 * that it is a TraderEntity willing to trade with the sender. If it is not willing, the sender
 * gets a chat message chosen by whether the trader is friendly. If it is willing, the coin-trading
 * container is opened through NetworkHooks, with init data that carries the trader id.
 */
package lotr.common.network;

import io.netty.buffer.Unpooled;

import java.util.Objects;
import java.util.function.Supplier;

import lotr.common.LOTRLog;
import lotr.common.entity.npc.TraderEntity;
import lotr.common.init.LOTRContainers;
import lotr.common.inv.ExtendedCoinExchangeContainer;

import net.minecraft.entity.Entity;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.SimpleNamedContainerProvider;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.Util;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.NetworkHooks;

public class CPacketOpenCoinExchange {
	private final int traderId;
	
	public CPacketOpenCoinExchange(int traderId){
		this.traderId = traderId;
	}

	public static void encode(CPacketOpenCoinExchange msg, PacketBuffer buffer) {
		buffer.writeInt(msg.traderId);
	}

	public static CPacketOpenCoinExchange decode(PacketBuffer buffer) {
		return new CPacketOpenCoinExchange(buffer.readInt());
	}

	public static void handle(CPacketOpenCoinExchange packet, Supplier<NetworkEvent.Context> ctx) {
		ctx.get().enqueueWork(() -> {
		// requireNonNull throws if the context has no sending player; the id is then looked up
		// among the entities of that player's world.
		Entity entity = Objects.requireNonNull(ctx.get().getSender()).field_70170_p.func_73045_a(packet.traderId);
		// Covers both an id that matches no entity (null) and an entity of another type.
		if (!(entity instanceof TraderEntity)) {
			LOTRLog.error("Recieved a trader eneity not of type ExtendedTraderEntity from %s",
					ctx.get().getSender().func_200200_C_().getString());
			ctx.get().setPacketHandled(true);
		} else {
			TraderEntity trader = (TraderEntity) entity;
			if(!trader.canTradeWithPlayer(ctx.get().getSender())) {
				// A trader that refuses to trade but is friendly gets the too-low-alignment
				// message; any other refusal gets the unfriendly message.
				if(trader.isFriendly(ctx.get().getSender())) {
					ctx.get().getSender().func_145747_a(new TranslationTextComponent("gui.lotr.trading.trader_alignment_too_low"), Util.field_240973_b_);
				} else {
					ctx.get().getSender().func_145747_a(new TranslationTextComponent("gui.lotr.trading.trader_unfrendly"), Util.field_240973_b_);
				}
				ctx.get().setPacketHandled(true);
			} else {

				ContainerType<ExtendedCoinExchangeContainer> containerType = LOTRContainers.COIN_TRADING.get();
				// This buffer feeds the server-side container created in the provider lambda
				// below.
				PacketBuffer initData = new PacketBuffer(Unpooled.buffer());
				ExtendedCoinExchangeContainer.writeContainerInitData(initData, packet.traderId);
				// The last argument writes the same trader id into the extra data that Forge sends
				// with the open-screen message, so the client builds its container from the same
				// trader as the server's.
				NetworkHooks.openGui(ctx.get().getSender(),
						new SimpleNamedContainerProvider((i, inv, p) ->
								containerType.create(i, inv, initData),
								ExtendedCoinExchangeContainer.CONTAINER_TITLE),
								buf -> ExtendedCoinExchangeContainer.writeContainerInitData(buf, packet.traderId));
				ctx.get().setPacketHandled(true);
			}
		}
		});
	}
}
