/*
 * Carries a position and an alt flag to the client, which draws a ring of 60 particles around the
 * position. alt picks a smaller, slower ring with a different particle type, and encode and decode
 * keep the order x, y, z, alt.
 */
package lotr.common.network;

import java.util.function.Supplier;

import lotr.common.LOTRMod;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.network.NetworkEvent;

public class SPacketSendWardingRuneAnimation {

    private final double x;
    private final double y;
    private final double z;
    private final boolean alt;

    public SPacketSendWardingRuneAnimation(double x, double y, double z, boolean alt) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.alt = alt;
    }

    public static SPacketSendWardingRuneAnimation decode(final PacketBuffer buf){
        return new SPacketSendWardingRuneAnimation(buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readBoolean());
    }

    public static void encode(final SPacketSendWardingRuneAnimation packet, final PacketBuffer buf) {
        buf.writeDouble(packet.x);
        buf.writeDouble(packet.y);
        buf.writeDouble(packet.z);
        buf.writeBoolean(packet.alt);
    }

    public static void handle(final SPacketSendWardingRuneAnimation packet, final Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
        PlayerEntity player = LOTRMod.PROXY.getClientPlayer();

        // Steps of 6 degrees from 0 to 354 give 60 points; with alt false at i = 90 the point
        // lands at x + 2.5 and z + 0 (cos is near zero), and its x speed is 2.5 * 0.5 = 1.25,
        // pointing away from the centre.
        for(int i = 0; i < 360; i += 6) {
            float angle = (float) Math.toRadians(i);
            double sinus = MathHelper.func_76126_a(angle) * ((packet.alt) ? 0.65F : 2.5F);
            double cosinus = MathHelper.func_76134_b(angle) * ((packet.alt) ? 0.65F : 2.5F);
            // Each particle sits at y + 0.75 with a small fixed upward speed of 0.012; alt gives
            // radius 0.65 and speed factor 0.35, so the same point at i = 90 moves at 0.65 * 0.35
            // = 0.2275.
            player.field_70170_p.func_195594_a(
                (packet.alt) ? ParticleTypes.field_197631_x : ParticleTypes.field_197622_o, packet.x + sinus, packet.y + 0.75D, packet.z + cosinus,
                sinus * ((packet.alt) ? 0.35F : 0.5F),
                0.012F,
                cosinus * ((packet.alt) ? 0.35F : 0.5F));
        }
        });
        ctx.get().setPacketHandled(true);

    }
}
