/*
 * Sends a position and a flag from server to client, where the handler places particles evenly
 * around a ring above the position: 12 when the flag is set, 6 otherwise. Fields go on the wire as
 * three doubles, then the boolean.
 */
package lotr.common.network;

import java.util.function.Supplier;

import lotr.common.LOTRMod;

import net.minecraft.network.PacketBuffer;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * Server-to-client packet: particles over an entity healed with a medical kit, more of them for a
 * kit than for a mass heal.
 */
public class SPacketSendMedkitUsageAnimation {
    private final double x;
    private final double y;
    private final double z;
    private final boolean medkit;

    public SPacketSendMedkitUsageAnimation(double x, double y, double z, boolean medkit) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.medkit = medkit;
    }

    public static SPacketSendMedkitUsageAnimation decode(final PacketBuffer buf) {
        return new SPacketSendMedkitUsageAnimation(buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readBoolean());
    }

    public static void encode(final SPacketSendMedkitUsageAnimation packet, final PacketBuffer buf) {
        buf.writeDouble(packet.x);
        buf.writeDouble(packet.y);
        buf.writeDouble(packet.z);
        buf.writeBoolean(packet.medkit);
    }

    public static void handle(final SPacketSendMedkitUsageAnimation packet, final Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
        World world = LOTRMod.PROXY.getClientPlayer().field_70170_p;
        int count = packet.medkit ? 12 : 6;
        for (int i = 0; i < count; i++) {
            // Splits the full circle into count equal steps, 30 degrees apart for 12 particles and
            // 60 for 6.
            double angle = Math.PI * 2 * i / count;
            // The ring has radius 0.6 and starts one block up; i % 3 adds 0, 0.3 or 0.6 to the
            // height, so heights repeat in threes. For 12 particles, i = 3 gives angle π/2 and
            // lands at (x, y + 1.0, z + 0.6), each particle rising at 0.05.
            world.func_195594_a(ParticleTypes.field_197631_x, packet.x + Math.cos(angle) * 0.6D, packet.y + 1.0D + (i % 3) * 0.3D, packet.z + Math.sin(angle) * 0.6D, 0.0D, 0.05D, 0.0D);
        }
        });
        ctx.get().setPacketHandled(true);
    }
}
