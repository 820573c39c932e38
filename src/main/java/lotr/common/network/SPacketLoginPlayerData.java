/*
 * Carries an opaque block of bytes prepared on the server to the client, where LOTRLevelData's
 * client instance reads it for the client player. The packet knows nothing of the layout; whoever
 * fills the buffer and receiveLoginData must agree on it.
 */
package lotr.common.network;

import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import lotr.common.LOTRMod;
import lotr.common.data.LOTRLevelData;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * Server-to-client copy of the player's data at login, written by each module's sendLoginData.
 */
public class SPacketLoginPlayerData {
    private final PacketBuffer data;

    public SPacketLoginPlayerData(PacketBuffer data) {
        this.data = data;
    }

    /**
     * Reads the 4-byte length first, then exactly that many bytes into a fresh array, so the
     * packet holds its own copy apart from the incoming buffer; a 10-byte payload arrives as 14
     * bytes.
     */
    public static SPacketLoginPlayerData decode(final PacketBuffer buf) {
        byte[] bytes = new byte[buf.readInt()];
        buf.unwrap().readBytes(bytes);
        return new SPacketLoginPlayerData(new PacketBuffer(Unpooled.wrappedBuffer(bytes)));
    }

    public static void encode(final SPacketLoginPlayerData packet, final PacketBuffer buf) {
        // Written with writeInt because decode reads the length back with readInt.
        buf.writeInt(packet.data.readableBytes());
        // duplicate() shares the bytes but has its own reader index, so copying out does not
        // consume packet.data and the same packet can be encoded again.
        buf.unwrap().writeBytes(packet.data.unwrap().duplicate());
    }

    public static void handle(final SPacketLoginPlayerData packet, final Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // enqueueWork moves the read onto the client's main thread instead of the network
            // thread the handler is called on.
            LOTRLevelData.clientInstance().receiveLoginData(LOTRMod.PROXY.getClientPlayer(), packet.data);
        });
        ctx.get().setPacketHandled(true);
    }
}
