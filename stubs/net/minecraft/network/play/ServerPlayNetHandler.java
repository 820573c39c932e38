// Stand-in for Minecraft's server side of a player's connection; vanilla packets are not sent here.
package net.minecraft.network.play;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.IPacket;

public class ServerPlayNetHandler {
    public final ServerPlayerEntity field_147369_b;

    public ServerPlayNetHandler(ServerPlayerEntity player) {
        this.field_147369_b = player;
    }

    public void func_147359_a(IPacket<?> packet) {
    }
}
