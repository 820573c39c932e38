/*
 * Sends a start position, a look vector and a type number from server to client, where the handler
 * fires eight particles from one point along that vector. The wire order is six doubles, position
 * then look, followed by the int.
 */
package lotr.common.network;

import java.util.function.Supplier;

import lotr.common.LOTRMod;

import net.minecraft.network.PacketBuffer;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * Server-to-client packet: the mist sprayed by a mist bottle from the position along the look
 * vector; the type is the bottle's mist type ordinal.
 */
public class SPacketSendVaporAnimation {
    private final double x;
    private final double y;
    private final double z;
    /**
     * Direction the particles travel; it is multiplied by the speed and not normalized, so its
     * length also scales the velocity.
     */
    private final double lookX;
    private final double lookY;
    private final double lookZ;
    private final int type;

    public SPacketSendVaporAnimation(double x, double y, double z, double lookX, double lookY, double lookZ, int type) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.lookX = lookX;
        this.lookY = lookY;
        this.lookZ = lookZ;
        this.type = type;
    }

    public static SPacketSendVaporAnimation decode(final PacketBuffer buf) {
        return new SPacketSendVaporAnimation(buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readInt());
    }

    public static void encode(final SPacketSendVaporAnimation packet, final PacketBuffer buf) {
        buf.writeDouble(packet.x);
        buf.writeDouble(packet.y);
        buf.writeDouble(packet.z);
        buf.writeDouble(packet.lookX);
        buf.writeDouble(packet.lookY);
        buf.writeDouble(packet.lookZ);
        buf.writeInt(packet.type);
    }

    public static void handle(final SPacketSendVaporAnimation packet, final Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
        World world = LOTRMod.PROXY.getClientPlayer().field_70170_p;
        // Only 0 is told apart: type 0 gives speed 0.3, and every other value gives 0.6.
        double speed = packet.type == 0 ? 0.3D : 0.6D;
        for (int i = 0; i < 8; i++) {
            // All eight particles start 1.4 above the position with velocity look times speed; for
            // a look of (0, 0, 1) and type 2, each moves at (0, 0, 0.6).
            world.func_195594_a(ParticleTypes.field_197614_g, packet.x, packet.y + 1.4D, packet.z, packet.lookX * speed, packet.lookY * speed, packet.lookZ * speed);
        }
        });
        ctx.get().setPacketHandled(true);
    }
}
