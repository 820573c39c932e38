/*
 * Sends a position and the broken shield's item stack from server to client, where eight item
 * particles built from that stack burst out one block above the position. The stack travels after
 * the three doubles, written with func_150788_a and read back with func_150791_c.
 */
package lotr.common.network;

import java.util.function.Supplier;

import lotr.common.LOTRMod;

import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.particles.ItemParticleData;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * Server-to-client packet: a shield broke at the position, and its pieces fly off.
 */
public class SPacketSendShieldBreakAnimation {
    private final double x;
    private final double y;
    private final double z;
    private final ItemStack shield;

    public SPacketSendShieldBreakAnimation(double x, double y, double z, ItemStack shield) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.shield = shield;
    }

    public static SPacketSendShieldBreakAnimation decode(final PacketBuffer buf) {
        return new SPacketSendShieldBreakAnimation(buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.func_150791_c());
    }

    public static void encode(final SPacketSendShieldBreakAnimation packet, final PacketBuffer buf) {
        buf.writeDouble(packet.x);
        buf.writeDouble(packet.y);
        buf.writeDouble(packet.z);
        buf.func_150788_a(packet.shield);
    }

    public static void handle(final SPacketSendShieldBreakAnimation packet, final Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
        World world = LOTRMod.PROXY.getClientPlayer().field_70170_p;
        for (int i = 0; i < 8; i++) {
            // Every particle starts at the same point; only its velocity varies, with a Gaussian
            // sideways speed scaled by 0.1 and a fixed upward speed of 0.1. Passing the stack to
            // ItemParticleData makes the pieces take the shield's own look.
            world.func_195594_a(new ItemParticleData(ParticleTypes.field_197591_B, packet.shield), packet.x, packet.y + 1, packet.z, world.field_73012_v.nextGaussian() * 0.1D, 0.1D, world.field_73012_v.nextGaussian() * 0.1D);
        }
        });
        ctx.get().setPacketHandled(true);
    }
}
