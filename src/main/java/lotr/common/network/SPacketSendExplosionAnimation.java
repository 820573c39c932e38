/*
 * Sends a position and a size flag from server to client, where the handler scatters particles
 * around that position in the client player's world. Encode and decode keep the same order: three
 * doubles, then the boolean.
 */
package lotr.common.network;

import java.util.function.Supplier;

import lotr.common.LOTRMod;

import net.minecraft.network.PacketBuffer;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * Server-to-client packet: an explosion at the position, a large one when asked.
 */
public class SPacketSendExplosionAnimation {
    private final double x;
    private final double y;
    private final double z;
    private final boolean large;

    public SPacketSendExplosionAnimation(double x, double y, double z, boolean large) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.large = large;
    }

    public static SPacketSendExplosionAnimation decode(final PacketBuffer buf) {
        return new SPacketSendExplosionAnimation(buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readBoolean());
    }

    public static void encode(final SPacketSendExplosionAnimation packet, final PacketBuffer buf) {
        buf.writeDouble(packet.x);
        buf.writeDouble(packet.y);
        buf.writeDouble(packet.z);
        buf.writeBoolean(packet.large);
    }

    public static void handle(final SPacketSendExplosionAnimation packet, final Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
        World world = LOTRMod.PROXY.getClientPlayer().field_70170_p;
        // Only the particle count depends on the flag; the spread is the same for both sizes.
        int count = packet.large ? 16 : 6;
        for (int i = 0; i < count; i++) {
            // Horizontal offsets are Gaussian with mean 0 and spread 1, so most land within about
            // a block sideways, while the vertical offset is uniform in [0, 1), so none starts
            // below y. At (10, 64, 10), with draws 0.5, 0.3 and -1.2, the particle appears at
            // (10.5, 64.3, 8.8).
            world.func_195594_a(ParticleTypes.field_197627_t, packet.x + world.field_73012_v.nextGaussian(), packet.y + world.field_73012_v.nextDouble(), packet.z + world.field_73012_v.nextGaussian(), 0.0D, 0.0D, 0.0D);
        }
        });
        ctx.get().setPacketHandled(true);
    }
}
