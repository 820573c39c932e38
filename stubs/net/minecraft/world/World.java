// Stand-in for Minecraft's world: its side, entities, players, chunks, game time and dimension key.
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
    public final boolean field_72995_K;
    private final boolean isRemote;
    private final RegistryKey<World> dimension;
    private long gameTime;

    public static final RegistryKey<World> field_234918_g_ = RegistryKey.of("overworld");

    protected World(boolean isRemote, RegistryKey<World> dimension) {
        this.isRemote = isRemote;
        this.field_72995_K = isRemote;
        this.dimension = dimension;
    }

    public boolean func_201670_d() {
        return isRemote;
    }

    public RegistryKey<World> func_234923_W_() {
        return dimension;
    }

    public MinecraftServer func_73046_m() {
        // Always null, even on the server side, unlike Minecraft; so func_199532_z always uses
        // ownRecipes.
        return null;
    }

    public long func_82737_E() {
        return gameTime;
    }

    private long dayTime;

    public long func_72820_D() {
        return dayTime;
    }

    public void func_72877_b(long time) {
        dayTime = time;
    }

    public void setGameTime(long time) {
        gameTime = time;
    }

    public boolean func_217376_c(Entity entity) {
        // Always true, even for an entity added twice; Minecraft's server world refuses a
        // duplicate UUID.
        entity.field_70170_p = this;
        entities.add(entity);
        return true;
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity);
    }

    /** Entities that were removed leave the world at the end of the tick. */
    protected void removeDead() {
        // Any entity not alive goes at the end of the tick, so a dying mob skips Minecraft's death
        // animation; players are never dropped.
        entities.removeIf(e -> !e.func_70089_S() && !(e instanceof PlayerEntity));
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
    /** loadedTileEntityList: the tile entities in the world, kept with the map above. */
    public final List<net.minecraft.tileentity.TileEntity> field_147482_g = new ArrayList<>();
    private final java.util.Map<net.minecraft.util.math.BlockPos, net.minecraft.block.BlockState> blocks = new java.util.HashMap<>();

    /** getTileEntity */
    public net.minecraft.tileentity.TileEntity func_175625_s(net.minecraft.util.math.BlockPos pos) {
        return tileEntities.get(pos);
    }

    /** getBlockState: air where nothing was set. */
    public net.minecraft.block.BlockState func_180495_p(net.minecraft.util.math.BlockPos pos) {
        return blocks.getOrDefault(pos, net.minecraft.block.Blocks.field_150350_a.func_176223_P());
    }

    public net.minecraft.fluid.FluidState func_204610_c(net.minecraft.util.math.BlockPos pos) {
        return func_180495_p(pos).func_204520_s();
    }

    public boolean func_175623_d(net.minecraft.util.math.BlockPos pos) {
        return func_180495_p(pos).isAir();
    }

    public boolean func_175656_a(net.minecraft.util.math.BlockPos pos, net.minecraft.block.BlockState state) {
        return func_180501_a(pos, state, 3);
    }

    /** setBlockState: the old block is told it was replaced, the new one that it was added, its tile entity is made, and neighbours update their shape. */
    public boolean func_180501_a(net.minecraft.util.math.BlockPos pos, net.minecraft.block.BlockState state, int flags) {
        net.minecraft.block.BlockState old = func_180495_p(pos);
        if (old.equals(state)) return false;
        if (state.isAir()) blocks.remove(pos);
        else blocks.put(pos, state);
        if (old.func_177230_c() != state.func_177230_c()) {
            old.func_177230_c().func_196243_a(old, this, pos, state, false);
            field_147482_g.remove(tileEntities.remove(pos));
            if (state.func_177230_c().hasTileEntity(state)) {
                net.minecraft.tileentity.TileEntity tile = state.func_177230_c().createTileEntity(state, this);
                if (tile != null) func_175690_a(pos, tile);
            }
            state.func_177230_c().func_220082_b(state, this, pos, old, false);
        }
        // Bits 1 and 2 of flags are ignored: neighbours get no neighbour-changed call and no
        // client is told, unlike Minecraft.
        if ((flags & 16) == 0) {
            for (net.minecraft.util.Direction d : net.minecraft.util.Direction.values()) {
                net.minecraft.util.math.BlockPos np = pos.func_177972_a(d);
                net.minecraft.block.BlockState ns = func_180495_p(np);
                if (ns.isAir()) continue;
                net.minecraft.block.BlockState updated = ns.func_177230_c().func_196271_a(ns, d.func_176734_d(), func_180495_p(pos), this, np, pos);
                if (updated.isAir()) func_175655_b(np, (flags & 32) == 0);
                else if (!updated.equals(ns)) func_180501_a(np, updated, flags);
            }
        }
        return true;
    }

    public boolean func_217377_a(net.minecraft.util.math.BlockPos pos, boolean isMoving) {
        return func_180501_a(pos, net.minecraft.block.Blocks.field_150350_a.func_176223_P(), 3);
    }

    /** destroyBlock: the block becomes air; its loot table's drops fall into the world when asked. */
    public boolean func_175655_b(net.minecraft.util.math.BlockPos pos, boolean dropBlock) {
        net.minecraft.block.BlockState state = func_180495_p(pos);
        if (state.isAir()) return false;
        if (dropBlock && !func_201670_d()) {
            for (net.minecraft.item.ItemStack drop : net.minecraft.loot.BlockLootTables.drops(state, func_175625_s(pos))) {
                func_217376_c(new net.minecraft.entity.item.ItemEntity(this, pos.func_177958_n() + 0.5, pos.func_177956_o(), pos.func_177952_p() + 0.5, drop));
            }
        }
        return func_180501_a(pos, net.minecraft.block.Blocks.field_150350_a.func_176223_P(), 3);
    }

    private final ITickList pendingTicks = new ITickList() {
    };

    public ITickList func_205219_F_() {
        return pendingTicks;
    }

    /** notifyBlockUpdate: clients are told of the block; the client world here has no blocks. */
    public void func_184138_a(net.minecraft.util.math.BlockPos pos, net.minecraft.block.BlockState oldState, net.minecraft.block.BlockState newState, int flags) {
    }

    public boolean func_201671_F(net.minecraft.util.math.BlockPos pos) {
        return func_204610_c(pos).func_206886_c() == net.minecraft.fluid.Fluids.field_204546_a;
    }

    /** The height of the floor of the block at the position: 1 for a solid block, 0 otherwise. */
    public double func_242403_h(net.minecraft.util.math.BlockPos pos) {
        return func_180495_p(pos).func_177230_c().getMaterial().func_76220_a() ? 1.0D : 0.0D;
    }

    /** rayTraceBlocks: the first non-air block along the segment, or a miss at its end. */
    public net.minecraft.util.math.BlockRayTraceResult func_217299_a(net.minecraft.util.math.RayTraceContext context) {
        net.minecraft.util.math.vector.Vector3d start = context.func_222253_b(), end = context.func_222250_a();
        net.minecraft.util.math.vector.Vector3d step = end.func_178788_d(start);
        // Eight samples per block of length; any non-air block counts as a full cube and the face
        // is always UP, where Minecraft walks every block crossed and uses its shape and the face
        // hit.
        int steps = (int) Math.ceil(step.func_72433_c() * 8);
        for (int i = 0; i <= steps; i++) {
            net.minecraft.util.math.vector.Vector3d p = start.func_178787_e(step.func_186678_a(steps == 0 ? 0 : (double) i / steps));
            net.minecraft.util.math.BlockPos pos = new net.minecraft.util.math.BlockPos(p.field_72450_a, p.field_72448_b, p.field_72449_c);
            if (!func_180495_p(pos).isAir()) return new net.minecraft.util.math.BlockRayTraceResult(p, net.minecraft.util.Direction.UP, pos, false);
        }
        return net.minecraft.util.math.BlockRayTraceResult.func_216352_a(end, net.minecraft.util.Direction.UP, new net.minecraft.util.math.BlockPos(end.field_72450_a, end.field_72448_b, end.field_72449_c));
    }

    /** dimensionType */
    public net.minecraft.world.DimensionType field_234921_x_ = new net.minecraft.world.DimensionType(256);

    public net.minecraft.world.DimensionType func_230315_m_() {
        return field_234921_x_;
    }

    /** createExplosion: finds the blocks in reach, lets the bus spare some, and destroys the rest. */
    public Explosion func_217385_a(Entity exploder, double x, double y, double z, float size, Explosion.Mode mode) {
        Explosion explosion = new Explosion(this, exploder, x, y, z, size);
        explosion.func_77278_a();
        // BREAK and DESTROY both just remove the blocks, with no drops; Minecraft drops items in
        // both modes.
        if (mode != Explosion.Mode.NONE) explosion.func_77279_a(true);
        return explosion;
    }

    /** playEvent: only sounds and particles, which are not shown here. */
    public void func_217378_a(PlayerEntity player, int type, net.minecraft.util.math.BlockPos pos, int data) {
    }

    public void func_184133_a(PlayerEntity player, net.minecraft.util.math.BlockPos pos, net.minecraft.util.SoundEvent sound, net.minecraft.util.SoundCategory category, float volume, float pitch) {
    }

    /** setTileEntity: the tile entity joins this world at the position. */
    public void func_175690_a(net.minecraft.util.math.BlockPos pos, net.minecraft.tileentity.TileEntity tile) {
        tile.func_226984_a_(this, pos);
        field_147482_g.remove(tileEntities.put(pos, tile));
        field_147482_g.add(tile);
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

    private final java.util.Map<Long, net.minecraft.world.chunk.Chunk> chunks = new java.util.HashMap<>();

    /** getChunk: the chunk at chunk coordinates, made (and generated) when first asked for. */
    public net.minecraft.world.chunk.Chunk func_212866_a_(int x, int z) {
        net.minecraft.world.chunk.Chunk chunk = chunks.get(net.minecraft.util.math.ChunkPos.func_77272_a(x, z));
        if (chunk == null) {
            chunks.put(net.minecraft.util.math.ChunkPos.func_77272_a(x, z), chunk = new net.minecraft.world.chunk.Chunk(new net.minecraft.util.math.ChunkPos(x, z)));
            generateChunk(chunk);
        }
        return chunk;
    }

    /** Generates a chunk made for the first time; a world without a chunk generator leaves it empty. */
    protected void generateChunk(net.minecraft.world.chunk.Chunk chunk) {
    }

    /** getChunkAt: the chunk holding the block position. */
    public net.minecraft.world.chunk.Chunk func_175726_f(net.minecraft.util.math.BlockPos pos) {
        return func_212866_a_(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4);
    }

    /** Ticks every entity once, each rider after its mount, and advances the game time. */
    public void tick() {
        gameTime++;
        dayTime++;
        for (Entity e : new ArrayList<>(entities)) {
            Entity vehicle = e.func_184187_bx();
            if (vehicle != null) {
                if (vehicle.func_70089_S() && vehicle.func_184196_w(e)) continue;
                e.func_184210_p();
            }
            if (e.func_70089_S() || e instanceof PlayerEntity) {
                e.func_70071_h_();
                tickPassengers(e);
            }
        }
        removeDead();
        for (net.minecraft.tileentity.TileEntity tile : new ArrayList<>(tileEntities.values())) {
            if (tile instanceof net.minecraft.tileentity.ITickableTileEntity t && tileEntities.get(tile.func_174877_v()) == tile) t.func_73660_a();
        }
    }

    /** A mount's riders, each ticked after it and placed on it (updateRidden), and their own riders in turn. */
    private void tickPassengers(Entity vehicle) {
        for (Entity passenger : new ArrayList<>(vehicle.func_184188_bt())) {
            if ((passenger.func_70089_S() || passenger instanceof PlayerEntity) && passenger.func_184187_bx() == vehicle) {
                passenger.func_70098_U();
                tickPassengers(passenger);
            } else {
                passenger.func_184210_p();
            }
        }
    }

    private final GameRules gameRules = new GameRules();

    public GameRules func_82736_K() {
        return gameRules;
    }

    /** playEvent: a sound or particle event for nearby players; nothing is heard here. */
    public void func_217379_c(int type, net.minecraft.util.math.BlockPos pos, int data) {
    }

    /** updateComparatorOutputLevel: comparators are not simulated here. */
    public void func_175666_e(net.minecraft.util.math.BlockPos pos, net.minecraft.block.Block block) {
    }

    private static net.minecraft.world.biome.Biome defaultBiome;

    /** getBiome: the biome the chunk holds at the position; plains where none was set. */
    public net.minecraft.world.biome.Biome func_226691_t_(net.minecraft.util.math.BlockPos pos) {
        net.minecraft.world.biome.Biome biome = func_175726_f(pos).func_225549_i_().func_225526_b_(pos.func_177958_n() >> 2, pos.func_177956_o() >> 2, pos.func_177952_p() >> 2);
        if (biome != null) return biome;
        if (defaultBiome == null) defaultBiome = new net.minecraft.world.biome.Biome.Builder().func_205419_a(net.minecraft.world.biome.Biome.Category.PLAINS).func_242455_a();
        return defaultBiome;
    }

    /** canSeeSky: nothing but air above the position. */
    @Override
    public boolean func_226660_f_(net.minecraft.util.math.BlockPos pos) {
        for (int y = pos.func_177956_o() + 1; y < 256; y++) {
            if (!func_180495_p(new net.minecraft.util.math.BlockPos(pos.func_177958_n(), y, pos.func_177952_p())).isAir()) return false;
        }
        return true;
    }

    @Override
    public int func_181545_F() {
        return 63;
    }

    /** checkNoEntityCollision: no other entity's box meets the entity's. */
    @Override
    public boolean func_226668_i_(Entity entity) {
        // Every live entity counts; Minecraft counts only entities that block spawning, so an item
        // is not an obstacle there.
        return entities.stream().noneMatch(e -> e != entity && e.func_70089_S() && e.func_174813_aQ().func_72326_a(entity.func_174813_aQ()));
    }

    private final net.minecraft.item.crafting.RecipeManager ownRecipes = new net.minecraft.item.crafting.RecipeManager();

    /** getRecipeManager: the server's, or the client's own copy. */
    public net.minecraft.item.crafting.RecipeManager func_199532_z() {
        return func_73046_m() != null ? func_73046_m().func_199529_aN() : ownRecipes;
    }

    private Difficulty difficulty = Difficulty.NORMAL;
    private int lightningFlash;

    /** getDifficulty */
    public Difficulty func_175659_aa() {
        return difficulty;
    }

    /** setTimeLightningFlash */
    public void func_225605_c_(int ticks) {
        lightningFlash = ticks;
    }

    /** getEntitiesInAABBexcluding */
    public List<Entity> func_175674_a(Entity except, AxisAlignedBB box, Predicate<? super Entity> filter) {
        List<Entity> found = func_72839_b(except, box);
        if (filter != null) found.removeIf(e -> !filter.test(e));
        return found;
    }
}
