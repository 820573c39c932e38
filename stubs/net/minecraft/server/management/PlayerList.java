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

    /** respawnPlayer: a fresh player with the same profile takes the dead one's place in the world and the list. */
    public ServerPlayerEntity func_232644_a_(ServerPlayerEntity player, boolean conqueredEnd) {
        player.field_70170_p.removeEntity(player);
        ServerPlayerEntity fresh = new ServerPlayerEntity(server, player.func_71121_q(), player.func_146103_bH());
        // The fresh player stands where the dead one was and carries none of its data, where
        // Minecraft copies kept data over and moves the player to its respawn point.
        fresh.func_70107_b(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_());
        players.set(players.indexOf(player), fresh);
        player.func_71121_q().func_217376_c(fresh);
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.PlayerEvent.PlayerRespawnEvent(fresh, conqueredEnd));
        return fresh;
    }

    public MinecraftServer getServer() {
        return server;
    }
}
