/*
 * Carries a three-double position to the client and, when handled, emits one particle of a fixed
 * ParticleTypes entry at that spot raised by one on y, through the client player's field_70170_p.
 * decode must read the doubles in the same x, y, z order that encode writes them, since the buffer
 * holds no field names.
 */
package lotr.common.network;

import java.util.function.Supplier;

import lotr.common.LOTRMod;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.particles.ParticleTypes;
import net.minecraftforge.fml.network.NetworkEvent;

public class SPacketSendSuppressionAnimation {

    private final double x;
    private final double y;
    private final double z;

    public SPacketSendSuppressionAnimation(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static SPacketSendSuppressionAnimation decode(final PacketBuffer buf) {
        return new SPacketSendSuppressionAnimation(buf.readDouble(), buf.readDouble(), buf.readDouble());
    }


    public static void encode(final SPacketSendSuppressionAnimation packet, final PacketBuffer buf) {
        buf.writeDouble(packet.x);
        buf.writeDouble(packet.y);
        buf.writeDouble(packet.z);
    }

     /**
      * The particle call runs inside enqueueWork so it happens on the main thread, while
      * setPacketHandled is called at once, before the queued work runs.
      */
     public static void handle(final SPacketSendSuppressionAnimation packet, final Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
        PlayerEntity player = LOTRMod.PROXY.getClientPlayer();
        player.field_70170_p.func_195594_a(ParticleTypes.field_218419_B, packet.x, packet.y + 1, packet.z, 1.0D, 1.0D, 1.0D);
        });
        ctx.get().setPacketHandled(true);

     }



}
