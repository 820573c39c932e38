// Stand-in for Minecraft's list of logged-in players.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayerEntity> players = new ArrayList<>();

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    public void add(ServerPlayerEntity player) {
        players.add(player);
    }

    public void remove(ServerPlayerEntity player) {
        players.remove(player);
    }

    public List<ServerPlayerEntity> func_181057_v() {
        return players;
    }

    public ServerPlayerEntity func_177451_a(UUID id) {
        for (ServerPlayerEntity p : players) if (p.func_110124_au().equals(id)) return p;
        return null;
    }

    public ServerPlayerEntity func_152612_a(String name) {
        for (ServerPlayerEntity p : players) if (p.func_195047_I_().equalsIgnoreCase(name)) return p;
        return null;
    }

    public String[] func_72369_d() {
        return players.stream().map(ServerPlayerEntity::func_195047_I_).toArray(String[]::new);
    }

    public MinecraftServer getServer() {
        return server;
    }
}
