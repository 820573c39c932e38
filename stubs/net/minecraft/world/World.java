// Stand-in for Minecraft's world: its side, entities, players, game time and dimension key.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.math.AxisAlignedBB;

public abstract class World implements IWorld {
    public final Random field_73012_v = new Random();
    protected final List<Entity> entities = new ArrayList<>();
    private final boolean isRemote;
    private final RegistryKey<World> dimension;
    private long gameTime;

    public static final RegistryKey<World> field_234918_g_ = RegistryKey.of("overworld");

    protected World(boolean isRemote, RegistryKey<World> dimension) {
        this.isRemote = isRemote;
        this.dimension = dimension;
    }

    public boolean func_201670_d() {
        return isRemote;
    }

    public RegistryKey<World> func_234923_W_() {
        return dimension;
    }

    public MinecraftServer func_73046_m() {
        return null;
    }

    public long func_82737_E() {
        return gameTime;
    }

    public void setGameTime(long time) {
        gameTime = time;
    }

    public boolean func_217376_c(Entity entity) {
        entity.field_70170_p = this;
        entities.add(entity);
        return true;
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity);
    }

    public List<Entity> getAllEntities() {
        return new ArrayList<>(entities);
    }

    public List<? extends PlayerEntity> func_217369_A() {
        List<PlayerEntity> players = new ArrayList<>();
        for (Entity e : entities) if (e instanceof PlayerEntity p) players.add(p);
        return players;
    }

    private final java.util.Map<net.minecraft.util.math.BlockPos, net.minecraft.tileentity.TileEntity> tileEntities = new java.util.HashMap<>();

    /** getTileEntity */
    public net.minecraft.tileentity.TileEntity func_175625_s(net.minecraft.util.math.BlockPos pos) {
        return tileEntities.get(pos);
    }

    /** setTileEntity: the tile entity joins this world at the position. */
    public void func_175690_a(net.minecraft.util.math.BlockPos pos, net.minecraft.tileentity.TileEntity tile) {
        tile.func_226984_a_(this, pos);
        tileEntities.put(pos, tile);
    }

    public PlayerEntity func_217371_b(java.util.UUID id) {
        for (PlayerEntity p : func_217369_A()) if (p.func_110124_au().equals(id)) return p;
        return null;
    }

    public Entity func_73045_a(int id) {
        for (Entity e : entities) if (e.func_145782_y() == id) return e;
        return null;
    }

    public <T extends Entity> List<T> func_175647_a(Class<? extends T> type, AxisAlignedBB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities) {
            if (type.isInstance(e) && box.func_72326_a(e.func_174813_aQ())) {
                T t = type.cast(e);
                if (filter == null || filter.test(t)) found.add(t);
            }
        }
        return found;
    }

    public <T extends Entity> List<T> func_217357_a(Class<? extends T> type, AxisAlignedBB box) {
        return func_175647_a(type, box, null);
    }

    public List<Entity> func_72839_b(Entity except, AxisAlignedBB box) {
        List<Entity> found = new ArrayList<>();
        for (Entity e : entities) if (e != except && box.func_72326_a(e.func_174813_aQ())) found.add(e);
        return found;
    }

    /** playSound: sounds are not heard here. */
    public void func_184148_a(PlayerEntity player, double x, double y, double z, net.minecraft.util.SoundEvent sound, net.minecraft.util.SoundCategory category, float volume, float pitch) {
    }

    /** addParticle: only the client draws particles, and nothing is drawn here. */
    public void func_195594_a(net.minecraft.particles.IParticleData particle, double x, double y, double z, double dx, double dy, double dz) {
    }

    /** Ticks every entity once and advances the game time. */
    public void tick() {
        gameTime++;
        for (Entity e : new ArrayList<>(entities)) {
            if (e.func_70089_S() || e instanceof PlayerEntity) e.func_70071_h_();
        }
    }
}
