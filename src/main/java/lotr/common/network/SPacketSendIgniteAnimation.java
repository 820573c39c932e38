/*
 * Sends a position from server to client, where the handler spawns eight rising particles around
 * it in the client player's world; the three coordinates are written and read as doubles in x, y,
 * z order.
 */
package lotr.common.network;

import java.util.function.Supplier;

import lotr.common.LOTRMod;

import net.minecraft.network.PacketBuffer;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * Server-to-client packet: flames burst out at the position.
 */
public class SPacketSendIgniteAnimation {
    private final double x;
    private final double y;
    private final double z;

    public SPacketSendIgniteAnimation(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static SPacketSendIgniteAnimation decode(final PacketBuffer buf) {
        return new SPacketSendIgniteAnimation(buf.readDouble(), buf.readDouble(), buf.readDouble());
    }

    public static void encode(final SPacketSendIgniteAnimation packet, final PacketBuffer buf) {
        buf.writeDouble(packet.x);
        buf.writeDouble(packet.y);
        buf.writeDouble(packet.z);
    }

    public static void handle(final SPacketSendIgniteAnimation packet, final Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
        World world = LOTRMod.PROXY.getClientPlayer().field_70170_p;
        for (int i = 0; i < 8; i++) {
            // Gaussian offsets are halved, so most particles start within about half a block
            // sideways; the vertical offset is uniform in [0, 1), and each particle gets an upward
            // speed of 0.05 with no sideways drift. With draws 0.4, 0.2 and -0.6 from (0, 70, 0),
            // a particle starts at (0.2, 70.2, -0.3).
            world.func_195594_a(ParticleTypes.field_197631_x, packet.x + world.field_73012_v.nextGaussian() * 0.5D, packet.y + world.field_73012_v.nextDouble(), packet.z + world.field_73012_v.nextGaussian() * 0.5D, 0.0D, 0.05D, 0.0D);
        }
        });
        ctx.get().setPacketHandled(true);
    }
}
