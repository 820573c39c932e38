// Stand-in for Forge's network hooks: entity spawn packets and opening a container on both sides.
package net.minecraftforge.fml.network;

import java.util.function.Consumer;

import io.netty.buffer.Unpooled;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraft.network.play.server.SSpawnObjectPacket;

public class NetworkHooks {
    public static IPacket<?> getEntitySpawningPacket(Entity entity) {
        // A vanilla spawn packet here; Forge sends its own SpawnEntity message.
        return new SSpawnObjectPacket(entity);
    }

    public static void openGui(ServerPlayerEntity player, INamedContainerProvider provider) {
        openGui(player, provider, buf -> {});
    }

    /** Opens the container on the server; this JVM's client player gets its own copy, made by the container type from the extra data. */
    public static void openGui(ServerPlayerEntity player, INamedContainerProvider provider, Consumer<PacketBuffer> extraData) {
        PacketBuffer buf = new PacketBuffer(Unpooled.buffer());
        extraData.accept(buf);
        player.openMenu(provider, buf);
    }
}
