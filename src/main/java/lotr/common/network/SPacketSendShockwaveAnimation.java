/*
 * Sends a position and an upgrade flag from server to client, where the handler draws a flat ring
 * of 24 particles around the position; the flag picks the ring's radius. On the wire: three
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
 * Server-to-client packet: a hammer's shockwave around the position, wider when upgraded.
 */
public class SPacketSendShockwaveAnimation {
    private final double x;
    private final double y;
    private final double z;
    private final boolean upgraded;

    public SPacketSendShockwaveAnimation(double x, double y, double z, boolean upgraded) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.upgraded = upgraded;
    }

    public static SPacketSendShockwaveAnimation decode(final PacketBuffer buf) {
        return new SPacketSendShockwaveAnimation(buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readBoolean());
    }

    public static void encode(final SPacketSendShockwaveAnimation packet, final PacketBuffer buf) {
        buf.writeDouble(packet.x);
        buf.writeDouble(packet.y);
        buf.writeDouble(packet.z);
        buf.writeBoolean(packet.upgraded);
    }

    public static void handle(final SPacketSendShockwaveAnimation packet, final Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
        World world = LOTRMod.PROXY.getClientPlayer().field_70170_p;
        // Radius is 4 blocks when upgraded and 2.5 otherwise; the particle count does not change,
        // so the wider ring is sparser.
        double radius = packet.upgraded ? 4.0D : 2.5D;
        for (int i = 0; i < 24; i++) {
            // Steps of 15 degrees, each particle 0.1 above y with zero velocity; with i = 6 the
            // angle is π/2, so the particle sits at (x, y + 0.1, z + radius).
            double angle = Math.PI * 2 * i / 24;
            world.func_195594_a(ParticleTypes.field_197627_t, packet.x + Math.cos(angle) * radius, packet.y + 0.1D, packet.z + Math.sin(angle) * radius, 0.0D, 0.0D, 0.0D);
        }
        });
        ctx.get().setPacketHandled(true);
    }
}
