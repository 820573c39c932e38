/*
 * A message with no fields whose arrival alone tells the client to open the screen for creating a
 * great fellowship; encode writes nothing and decode reads nothing, so the body is empty.
 */
package lotr.common.network;

import java.util.function.Supplier;

import lotr.client.gui.CreateGreatFellowshipScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * Server-to-client packet with no fields: the client opens the Great Fellowship proclamation.
 */
public class SPacketOpenGFSDocument {

    public static SPacketOpenGFSDocument decode(final PacketBuffer buf) {
        return new SPacketOpenGFSDocument();
    }

    public static void encode(final SPacketOpenGFSDocument packet, final PacketBuffer buf) {
    }

    public static void handle(final SPacketOpenGFSDocument packet, final Supplier<NetworkEvent.Context> ctx) {
        // Hands a new CreateGreatFellowshipScreen to the Minecraft client instance inside
        // enqueueWork, so the screen is built on the main thread rather than the network thread.
        ctx.get().enqueueWork(() -> Minecraft.func_71410_x().func_147108_a(new CreateGreatFellowshipScreen()));
        ctx.get().setPacketHandled(true);
    }
}
