// Stand-in for Forge's forced chunks: which chunks a mod keeps loaded, per world.
package net.minecraftforge.common.world;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

public class ForgeChunkManager {
    private static final Map<ServerWorld, Set<String>> FORCED = new WeakHashMap<>();

    /** Adds or removes the owner's ticket on the chunk; false if nothing changed. */
    public static boolean forceChunk(ServerWorld world, String modId, BlockPos owner, int chunkX, int chunkZ, boolean add, boolean ticking) {
        Set<String> tickets = FORCED.computeIfAbsent(world, w -> new HashSet<>());
        // The ticking flag is ignored here; Forge keeps ticking tickets apart.
        String ticket = modId + "@" + owner.func_177958_n() + "," + owner.func_177956_o() + "," + owner.func_177952_p() + ":" + chunkX + "," + chunkZ;
        return add ? tickets.add(ticket) : tickets.remove(ticket);
    }

    public static boolean isForced(ServerWorld world, int chunkX, int chunkZ) {
        return FORCED.getOrDefault(world, Set.of()).stream().anyMatch(t -> t.endsWith(":" + chunkX + "," + chunkZ));
    }
}
