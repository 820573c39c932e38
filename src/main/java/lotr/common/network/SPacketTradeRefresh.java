/*
 * Sends an entity id to the client, whose handler passes it to ClientScreenHandler.closeTraderGui
 * on the main thread.
 */
package lotr.common.network;

import java.util.function.Supplier;

import lotr.client.util.ClientScreenHandler;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class SPacketTradeRefresh {
    private int traderId;

    /**
     * The id is written and read as a plain four-byte int, so encode and decode must both keep
     * using writeInt and readInt.
     */
    public SPacketTradeRefresh(int entityId) {
        this.traderId = entityId;
    }

    public static void encode(SPacketTradeRefresh packet, PacketBuffer buffer) {
        buffer.writeInt(packet.traderId);
    }

    public static SPacketTradeRefresh decode(PacketBuffer buffer) {
        return new SPacketTradeRefresh(buffer.readInt());
    }

    public static void handle(final SPacketTradeRefresh packet, final Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> ClientScreenHandler.closeTraderGui(packet.traderId));
        ctx.get().setPacketHandled(true);
    }
}
