// Stand-in for Forge's simple channel: a message goes through its encoder, decoder and handler in this one process.
package net.minecraftforge.fml.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.thread.EffectiveSide;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class SimpleChannel {
    private record Codec<M>(int index, BiConsumer<M, PacketBuffer> encoder, Function<PacketBuffer, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    private final ResourceLocation name;
    private final Map<Class<?>, Codec<?>> codecs = new HashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, PacketBuffer> encoder, Function<PacketBuffer, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        if (codecs.values().stream().anyMatch(c -> c.index == index)) throw new IllegalArgumentException("Duplicate message index " + index + " on " + name);
        codecs.put(type, new Codec<>(index, encoder, decoder, handler));
    }

    /** From the client: the handler runs on the server with the client player's server-side player as sender. */
    public <M> void sendToServer(M message) {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        Minecraft mc = Minecraft.func_71410_x();
        // With no integrated server or no client player the message is dropped, where Forge would
        // send it over the connection.
        if (server == null || mc.field_71439_g == null) return;
        ServerPlayerEntity sender = server.func_184103_al().func_177451_a(mc.field_71439_g.func_110124_au());
        deliver(message, new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, sender));
    }

    /** A packet from another player's own client (this JVM plays only one): it runs on the server with that player as sender. */
    public <M> void sendToServerFrom(ServerPlayerEntity sender, M message) {
        deliver(message, new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, sender));
    }

    /** To players: only the player this JVM's client plays receives it, on the client side. */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        Minecraft mc = Minecraft.func_71410_x();
        for (ServerPlayerEntity p : target.getPlayers()) {
            if (mc.field_71439_g != null && p.func_110124_au().equals(mc.field_71439_g.func_110124_au())) {
                deliver(message, new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT, null));
            }
        }
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkEvent.Context context) {
        Codec<M> codec = (Codec<M>) codecs.get(message.getClass());
        if (codec == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on " + name);
        PacketBuffer buf = new PacketBuffer(Unpooled.buffer());
        buf.writeByte(codec.index);
        codec.encoder.accept(message, buf);
        buf.readByte();
        M decoded;
        try {
            decoded = codec.decoder.apply(buf);
        } catch (IllegalStateException refused) {
            // a message the buffer refuses to decode (e.g. a string over its maximum length) is dropped
            System.err.println("Dropped " + message.getClass().getSimpleName() + ": " + refused.getMessage());
            return;
        }
        LogicalSide side = context.getDirection() == NetworkDirection.PLAY_TO_CLIENT ? LogicalSide.CLIENT : LogicalSide.SERVER;
        EffectiveSide.runOn(side, () -> {
            codec.handler.accept(decoded, () -> context);
            return null;
        });
    }
}
