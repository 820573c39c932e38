// Stand-in for Minecraft's entity tracking: the client world holds a copy of each server entity (same id, made by its type), whose position and entity data follow the server's each tick; the client's own player stands where its server player stands.
package net.minecraft.world.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;

class ClientTracker {
    private final ServerWorld world;
    private final Map<Entity, Entity> copies = new HashMap<>();

    ClientTracker(ServerWorld world) {
        this.world = world;
    }

    void sync() {
        ClientWorld client = Minecraft.func_71410_x().field_71441_e;
        if (client == null || !client.func_234923_W_().equals(world.func_234923_W_())) {
            copies.clear();
            return;
        }
        copies.entrySet().removeIf(e -> {
            if (e.getKey().field_70170_p == world && world.getAllEntities().contains(e.getKey()) && e.getValue().field_70170_p == client) return false;
            client.removeEntity(e.getValue());
            return true;
        });
        PlayerEntity me = Minecraft.func_71410_x().field_71439_g;
        for (Entity e : world.getAllEntities()) {
            // Each sync sets the client's own player to its server player's spot, whereas
            // Minecraft lets the client move its own player.
            if (me != null && e instanceof PlayerEntity && e.func_110124_au().equals(me.func_110124_au())) me.func_70107_b(e.func_226277_ct_(), e.func_226278_cu_(), e.func_226281_cx_());
            // Other players get no copy here, unlike Minecraft, which shows them as remote
            // players.
            if (e instanceof PlayerEntity || e.func_200600_R() == null) continue;
            Entity copy = copies.get(e);
            if (copy == null) {
                copy = e.func_200600_R().func_200721_a(client);
                if (copy == null) continue;
                copy.func_145769_d(e.func_145782_y());
                copy.func_184221_a(e.func_110124_au());
                client.func_217376_c(copy);
                copies.put(e, copy);
            }
            copy.func_70080_a(e.func_226277_ct_(), e.func_226278_cu_(), e.func_226281_cx_(), e.field_70177_z, e.field_70125_A);
            e.func_184212_Q().copyTo(copy.func_184212_Q());
            if (e.func_200201_e() != null) copy.func_200203_b(e.func_200201_e());
        }
    }
}
