/*
 * Moves a trader's data to the client as raw bytes: the public constructor has
 * ExtendedNpcTraderInfoHolder write into a fresh buffer, and on arrival readDataPacketFromServer
 * reads that buffer in the client player's world. The byte layout belongs to those two holder
 * methods, not to this class.
 */
package lotr.common.network;

import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import lotr.common.LOTRMod;
import lotr.common.entity.npc.data.ExtendedNpcTraderInfoHolder;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * Server-to-client copy of a trader's data, as the trader data writes and reads it.
 */
public class SPacketNpcTraderInfo {
    private final PacketBuffer data;

    public SPacketNpcTraderInfo(ExtendedNpcTraderInfoHolder traderInfo) {
        // Starts from an empty unpooled buffer and keeps whatever buffer createDataPacketToClient
        // returns as the payload.
        this(traderInfo.createDataPacketToClient(new PacketBuffer(Unpooled.buffer())));
    }

    /**
     * Private: outside callers build the packet from a holder, while decode uses this to wrap
     * bytes already received.
     */
    private SPacketNpcTraderInfo(PacketBuffer data) {
        this.data = data;
    }

    public static SPacketNpcTraderInfo decode(final PacketBuffer buf) {
        // The length prefix is read with func_150792_a, which must stay paired with func_150787_b
        // in encode; the bytes that follow are copied into a new array.
        byte[] bytes = new byte[buf.func_150792_a()];
        buf.unwrap().readBytes(bytes);
        return new SPacketNpcTraderInfo(new PacketBuffer(Unpooled.wrappedBuffer(bytes)));
    }

    public static void encode(final SPacketNpcTraderInfo packet, final PacketBuffer buf) {
        buf.func_150787_b(packet.data.readableBytes());
        // Copying from a duplicate leaves packet.data's reader index untouched, so the payload
        // stays fully readable afterwards.
        buf.unwrap().writeBytes(packet.data.unwrap().duplicate());
    }

    public static void handle(final SPacketNpcTraderInfo packet, final Supplier<NetworkEvent.Context> ctx) {
        // Runs the read on the client's main thread, where the client world is used.
        ctx.get().enqueueWork(() -> ExtendedNpcTraderInfoHolder.readDataPacketFromServer(packet.data, LOTRMod.PROXY.getClientPlayer().field_70170_p));
        ctx.get().setPacketHandled(true);
    }
}
