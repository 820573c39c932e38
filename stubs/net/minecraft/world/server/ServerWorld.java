// Stand-in for Minecraft's server world: its server and scoreboard, and the chunk generator that generates its new chunks
// (the chunks near its players are made each tick); particles are only counted.
package net.minecraft.world.server;

import java.util.List;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RegistryKey;
import net.minecraft.world.World;

public class ServerWorld extends World implements net.minecraft.world.IServerWorld, net.minecraft.world.ISeedReader {
    private final MinecraftServer server;
    public int particlesSpawned;
    private final ClientTracker tracker = new ClientTracker(this);
    private final net.minecraft.world.gen.feature.template.TemplateManager templates = new net.minecraft.world.gen.feature.template.TemplateManager();

    /** getStructureTemplateManager */
    public net.minecraft.world.gen.feature.template.TemplateManager func_184163_y() {
        return templates;
    }

    /**
     * Always true here; Minecraft's returns false when the entity is not added, such as on a
     * duplicate UUID.
     */
    @Override
    public boolean func_217376_c(net.minecraft.entity.Entity entity) {
        super.func_217376_c(entity);
        tracker.sync();
        return true;
    }

    /** The chunks within this many chunks of a player are loaded each tick (and generated the first time). */
    public static final int VIEW_DISTANCE = 2;

    @Override
    public void tick() {
        for (ServerPlayerEntity player : func_217369_A()) {
            int cx = net.minecraft.util.math.MathHelper.func_76128_c(player.func_226277_ct_()) >> 4, cz = net.minecraft.util.math.MathHelper.func_76128_c(player.func_226281_cx_()) >> 4;
            for (int x = cx - VIEW_DISTANCE; x <= cx + VIEW_DISTANCE; x++) {
                for (int z = cz - VIEW_DISTANCE; z <= cz + VIEW_DISTANCE; z++) func_212866_a_(x, z);
            }
        }
        super.tick();
        tracker.sync();
    }

    @Override
    protected void generateChunk(net.minecraft.world.chunk.Chunk chunk) {
        if (generator != null) generator.generate(this, chunk);
    }

    /** The spawn point: 0, 0 on the ground. */
    public net.minecraft.util.math.BlockPos getSpawnPoint() {
        return new net.minecraft.util.math.BlockPos(0, generator == null ? 0 : generator.func_222529_a(0, 0, net.minecraft.world.gen.Heightmap.Type.WORLD_SURFACE_WG), 0);
    }

    public boolean spawnNaturally(net.minecraft.entity.MobEntity mob, double x, double y, double z) {
        return spawn(mob, x, y, z, net.minecraft.entity.SpawnReason.NATURAL);
    }

    /** The natural spawner's last step (and world generation's): the bus may refuse the mob; otherwise it is set up for its first spawn and joins the world at the spot, with its riders. */
    public boolean spawn(net.minecraft.entity.MobEntity mob, double x, double y, double z, net.minecraft.entity.SpawnReason reason) {
        mob.func_70107_b(x, y, z);
        net.minecraftforge.event.entity.living.LivingSpawnEvent.CheckSpawn check = new net.minecraftforge.event.entity.living.LivingSpawnEvent.CheckSpawn(mob, this);
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(check);
        if (check.getResult() == net.minecraftforge.eventbus.api.Event.Result.DENY) return false;
        // A fixed difficulty here; Minecraft's spawner passes the local difficulty at the spot.
        mob.func_213386_a(this, new net.minecraft.world.DifficultyInstance(0F), reason, null, null);
        func_217376_c(mob);
        mob.func_184188_bt().forEach(this::func_217376_c);
        return true;
    }

    /** Brings the client world's copies up to date, as the tracker does each tick. */
    public void syncClient() {
        tracker.sync();
    }

    private final net.minecraft.world.gen.feature.structure.StructureManager structureManager = new net.minecraft.world.gen.feature.structure.StructureManager();

    public net.minecraft.world.gen.feature.structure.StructureManager func_241112_a_() {
        return structureManager;
    }

    private final net.minecraft.world.gen.ChunkGenerator generator;

    /** The chunk generator of the world's dimension; none for the overworld here. */
    public net.minecraft.world.gen.ChunkGenerator getGenerator() {
        return generator;
    }

    public ServerWorld(MinecraftServer server, RegistryKey<World> dimension) {
        this(server, dimension, new net.minecraft.world.DimensionType(256), null);
    }

    public ServerWorld(MinecraftServer server, RegistryKey<World> dimension, net.minecraft.world.DimensionType type, net.minecraft.world.gen.ChunkGenerator generator) {
        super(false, dimension);
        this.server = server;
        this.field_234921_x_ = type;
        this.generator = generator;
    }

    @Override
    public ServerWorld func_201672_e() {
        return this;
    }

    @Override
    public MinecraftServer func_73046_m() {
        return server;
    }

    @SuppressWarnings("unchecked")
    public List<ServerPlayerEntity> func_217369_A() {
        return (List<ServerPlayerEntity>) super.func_217369_A();
    }

    /** getDynamicRegistries: the server's. */
    public net.minecraft.util.registry.DynamicRegistries func_241828_r() {
        return server.func_244267_aX();
    }

    public Scoreboard func_96441_U() {
        return server.func_200251_aP();
    }

    /** sendBlockBreakProgress: only shown to clients. */
    public void func_175715_c(int breakerId, net.minecraft.util.math.BlockPos pos, int progress) {
    }

    /**
     * Returns the count asked for; Minecraft's sends packets and returns how many players got one.
     */
    public <T extends IParticleData> int func_195598_a(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particlesSpawned += count;
        return count;
    }
}
