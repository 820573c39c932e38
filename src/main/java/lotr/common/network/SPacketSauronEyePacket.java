/*
 * A fieldless message: encode writes nothing, decode makes a new empty instance, and the handler
 * spawns one particle over the client's own player on the main thread.
 */
package lotr.common.network;

import java.util.function.Supplier;

import lotr.common.LOTRMod;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.particles.ParticleTypes;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * Server-to-client packet with no fields: the client player is shown the Eye's gaze.
 */
public class SPacketSauronEyePacket {

    public static SPacketSauronEyePacket decode(final PacketBuffer buf) {
        return new SPacketSauronEyePacket();
    }

    public static void encode(final SPacketSauronEyePacket packet, final PacketBuffer buf) {
    }

    public static void handle(final SPacketSauronEyePacket packet, final Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
        PlayerEntity player = LOTRMod.PROXY.getClientPlayer();
        // The particle sits two blocks above the player's position with zero velocity; no entity
        // id is sent, since the target is always the client player.
        player.field_70170_p.func_195594_a(ParticleTypes.field_197614_g, player.func_226277_ct_(), player.func_226278_cu_() + 2, player.func_226281_cx_(), 0.0D, 0.0D, 0.0D);
        });
        ctx.get().setPacketHandled(true);
    }
}
