// Stand-in for Forge's network hooks: entity spawn packets and opening a container on both sides.
package net.minecraftforge.fml.network;

import java.util.function.Consumer;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraft.network.play.server.SSpawnObjectPacket;

public class NetworkHooks {
    public static IPacket<?> getEntitySpawningPacket(Entity entity) {
        return new SSpawnObjectPacket(entity);
    }

    public static void openGui(ServerPlayerEntity player, INamedContainerProvider provider) {
        openGui(player, provider, buf -> {});
    }

    /** Opens the container on the server; this JVM's client player gets its own copy, made by the container type from the extra data. */
    public static void openGui(ServerPlayerEntity player, INamedContainerProvider provider, Consumer<PacketBuffer> extraData) {
        player.func_71053_j();
        java.util.OptionalInt id = player.func_213829_a(provider);
        Container server = player.field_71070_bA;
        Minecraft mc = Minecraft.func_71410_x();
        if (server != null && mc.field_71439_g != null && mc.field_71439_g.func_110124_au().equals(player.func_110124_au())) {
            PacketBuffer buf = new PacketBuffer(Unpooled.buffer());
            extraData.accept(buf);
            net.minecraftforge.fml.common.thread.EffectiveSide.runOn(net.minecraftforge.fml.LogicalSide.CLIENT, () -> {
                mc.field_71439_g.field_71070_bA = server.func_216957_a().create(id.getAsInt(), mc.field_71439_g.field_71071_by, buf);
                net.minecraft.client.gui.ScreenManager.func_216909_a(server.func_216957_a(), mc, id.getAsInt(), provider.func_145748_c_(), mc.field_71439_g.field_71070_bA);
                return null;
            });
        }
    }
}
