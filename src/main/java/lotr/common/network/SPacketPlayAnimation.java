/*
 * Sends an entity id and an animation name from server to client; the handler finds the entity in
 * the client world and spawns a particle above it. The id goes on the wire as a 4-byte int,
 * followed by the name as a string.
 */
package lotr.common.network;

import java.util.function.Supplier;

import lotr.common.LOTRMod;

import net.minecraft.entity.Entity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.particles.ParticleTypes;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * Server-to-client packet naming an animation for the client to play on an entity.
 */
public class SPacketPlayAnimation {
    /**
     * Id of the entity as the client world knows it, looked up again on arrival.
     */
    private final int entityId;
    private final String animation;

    public SPacketPlayAnimation(int entityId, String animation) {
        this.entityId = entityId;
        this.animation = animation;
    }

    public static SPacketPlayAnimation decode(final PacketBuffer buf) {
        // Reads in the order encode writes: the int id first, then the string.
        return new SPacketPlayAnimation(buf.readInt(), buf.func_218666_n());
    }

    public static void encode(final SPacketPlayAnimation packet, final PacketBuffer buf) {
        buf.writeInt(packet.entityId);
        buf.func_180714_a(packet.animation);
    }

    /**
     * Runs on the client: the entity, if the client knows it, shows the animation's particles.
     */
    public static void handle(final SPacketPlayAnimation packet, final Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
        // Resolves the id in the client player's world; the null check below covers an id this
        // lookup cannot resolve, in which case nothing is shown.
        Entity entity = LOTRMod.PROXY.getClientPlayer().field_70170_p.func_73045_a(packet.entityId);
        if (entity != null) {
            // One particle one block above the entity's position, with zero velocity.
            entity.field_70170_p.func_195594_a(ParticleTypes.field_197614_g, entity.func_226277_ct_(), entity.func_226278_cu_() + 1, entity.func_226281_cx_(), 0.0D, 0.0D, 0.0D);
        }
        });
        ctx.get().setPacketHandled(true);
    }
}
