// Stand-in for Forge's packet targets: which players of the running server a packet goes to.
package net.minecraftforge.fml.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RegistryKey;
import net.minecraft.world.World;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayerEntity> PLAYER = new PacketDistributor<>(p -> List.of(p));
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>(v -> players());
    public static final PacketDistributor<TargetPoint> NEAR = new PacketDistributor<>(PacketDistributor::near);
    /**
     * Unlike Forge, which sends only to players whose chunk tracker follows the entity, this stub
     * takes every player in the entity's world, however far away.
     */
    public static final PacketDistributor<Entity> TRACKING_ENTITY = new PacketDistributor<>(e -> tracking(e, false));
    public static final PacketDistributor<Entity> TRACKING_ENTITY_AND_SELF = new PacketDistributor<>(e -> tracking(e, true));

    private final Function<T, List<ServerPlayerEntity>> resolver;

    private PacketDistributor(Function<T, List<ServerPlayerEntity>> resolver) {
        this.resolver = resolver;
    }

    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget(() -> resolver.apply(input.get()));
    }

    public PacketTarget noArg() {
        return new PacketTarget(() -> resolver.apply(null));
    }

    private static List<ServerPlayerEntity> players() {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        return server == null ? List.of() : new ArrayList<>(server.func_184103_al().func_181057_v());
    }

    private static List<ServerPlayerEntity> near(TargetPoint t) {
        List<ServerPlayerEntity> found = new ArrayList<>();
        for (ServerPlayerEntity p : players()) {
            double dx = p.func_226277_ct_() - t.x, dy = p.func_226278_cu_() - t.y, dz = p.func_226281_cx_() - t.z;
            if (p != t.excluded && p.field_70170_p.func_234923_W_().equals(t.dim) && dx * dx + dy * dy + dz * dz < t.r2) found.add(p);
        }
        return found;
    }

    /** Every player in the entity's world tracks it; the entity itself only when asked. */
    private static List<ServerPlayerEntity> tracking(Entity e, boolean self) {
        List<ServerPlayerEntity> found = new ArrayList<>();
        for (ServerPlayerEntity p : players()) if (p.field_70170_p == e.field_70170_p && (self || p != e)) found.add(p);
        return found;
    }

    public static class TargetPoint {
        private final ServerPlayerEntity excluded;
        private final double x, y, z, r2;
        private final RegistryKey<World> dim;

        public TargetPoint(double x, double y, double z, double r, RegistryKey<World> dim) {
            this(null, x, y, z, r, dim);
        }

        public TargetPoint(ServerPlayerEntity excluded, double x, double y, double z, double r, RegistryKey<World> dim) {
            this.excluded = excluded;
            this.x = x;
            this.y = y;
            this.z = z;
            this.r2 = r * r;
            this.dim = dim;
        }
    }

    public static class PacketTarget {
        private final Supplier<List<ServerPlayerEntity>> players;

        PacketTarget(Supplier<List<ServerPlayerEntity>> players) {
            this.players = players;
        }

        public List<ServerPlayerEntity> getPlayers() {
            return players.get();
        }
    }
}
