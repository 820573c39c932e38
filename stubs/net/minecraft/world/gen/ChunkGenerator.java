// Stand-in for Minecraft's chunk generator: its terrain is the blocks of a reader (a generation region, or a
// dimension's ground), its biomes those of a biome source; it generates a world's new chunk in the game's order.
package net.minecraft.world.gen;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeGenerationSettings;
import net.minecraft.world.biome.MobSpawnInfo;
import net.minecraft.world.biome.provider.BiomeProvider;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.gen.carver.ConfiguredCarver;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.gen.feature.IFeatureConfig;
import net.minecraft.world.gen.feature.StructureFeature;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraft.world.gen.feature.structure.StructureStart;
import net.minecraft.world.server.ServerWorld;

public class ChunkGenerator {
    private final IBlockReader terrain;
    private final BiomeProvider biomeProvider;
    private final long seed;
    private final Map<Structure<?>, Spacing> spacings;

    /** A structure's spacing (structure settings): one start at most in each square of spacing chunks, at least separation chunks from the next; salt sets it apart from the others. */
    public record Spacing(int spacing, int separation, int salt) {
    }

    public ChunkGenerator(IBlockReader terrain) {
        this(terrain, null, 0L, Map.of());
    }

    public ChunkGenerator(IBlockReader terrain, BiomeProvider biomeProvider, long seed, Map<Structure<?>, Spacing> spacings) {
        this.terrain = terrain;
        this.biomeProvider = biomeProvider;
        this.seed = seed;
        this.spacings = spacings;
    }

    /**
     * The chunk where the structure's spacing places its start in the square of the grid holding the chunk: in each square, a
     * random chunk (from the seed, the square and the salt) of the first spacing minus separation chunks along each axis. None
     * for a structure with no spacing.
     */
    public ChunkPos spot(Structure<?> structure, ChunkPos chunk) {
        Spacing s = spacings.get(structure);
        if (s == null) return null;
        int squareX = Math.floorDiv(chunk.field_77276_a, s.spacing()), squareZ = Math.floorDiv(chunk.field_77275_b, s.spacing());
        Random rand = new Random(squareX * 341873128712L + squareZ * 132897987541L + seed + s.salt());
        int x = rand.nextInt(s.spacing() - s.separation()), z = rand.nextInt(s.spacing() - s.separation());
        return new ChunkPos(squareX * s.spacing() + x, squareZ * s.spacing() + z);
    }

    /** getHeight: one above the highest block of the column that is not air, 0 for an empty column. */
    public int func_222529_a(int x, int z, Heightmap.Type type) {
        return Heightmap.height(terrain, x, z);
    }

    /** getColumnSample: the blocks of the column at x, z. */
    public IBlockReader func_230348_a_(int x, int z) {
        WorldGenRegion column = new WorldGenRegion();
        for (int y = 0; y < 256; y++) {
            column.func_180501_a(new BlockPos(x, y, z), terrain.func_180495_p(new BlockPos(x, y, z)), 2);
        }
        return column;
    }

    /**
     * Generates the world's new chunk: its biomes from the biome source, the base terrain, the carvers of the biome at its
     * centre, the starts of that biome's structures its spacings place there, then stage by stage the pieces of the starts reaching into the chunk
     * and the biome's features, and last one group of creatures, picked by weight from the biome's spawn list.
     */
    public void generate(ServerWorld world, Chunk chunk) {
        ChunkPos pos = chunk.func_76632_l();
        int x0 = pos.field_77276_a << 4, z0 = pos.field_77275_b << 4;
        Random rand = chunkRandom(pos, 0L);
        chunk.func_225549_i_().fill(x0 >> 2, z0 >> 2, biomeProvider);
        for (int x = x0; x < x0 + 16; x++) {
            for (int z = z0; z < z0 + 16; z++) {
                for (int y = 0; y < 256; y++) {
                    BlockState state = terrain.func_180495_p(new BlockPos(x, y, z));
                    if (!state.func_196958_f()) world.func_180501_a(new BlockPos(x, y, z), state, 2 | 16);
                }
            }
        }
        Biome biome = chunk.func_225549_i_().func_225526_b_(2, 0, 2);
        BiomeGenerationSettings settings = biome.func_242440_e();
        for (GenerationStage.Carving stage : GenerationStage.Carving.values()) {
            for (Supplier<ConfiguredCarver<?>> carver : settings.func_242489_a(stage)) carver.get().carve(world, rand, pos);
        }
        for (Supplier<StructureFeature<?, ?>> structure : settings.func_242487_a()) start(world, structure.get(), pos, biome);
        MutableBoundingBox box = new MutableBoundingBox(x0, 0, z0, x0 + 15, 255, z0 + 15);
        List<List<Supplier<ConfiguredFeature<?, ?>>>> features = settings.func_242498_c();
        for (GenerationStage.Decoration stage : GenerationStage.Decoration.values()) {
            for (StructureStart<?> start : world.func_241112_a_().startsIn(box, stage)) start.func_230366_a_(world, world.func_241112_a_(), this, rand, box, pos);
            if (stage.ordinal() < features.size()) {
                for (Supplier<ConfiguredFeature<?, ?>> feature : features.get(stage.ordinal())) feature.get().placeInChunk(world, this, rand, x0, z0);
            }
        }
        rand = chunkRandom(pos, 1L);
        List<MobSpawnInfo.Spawners> creatures = biome.func_242433_b().func_242559_a(EntityClassification.CREATURE);
        // Always exactly one group when the list has entries; Minecraft spawns groups while a
        // random float stays under the biome's creature spawn probability.
        int left = creatures.isEmpty() ? -1 : rand.nextInt(creatures.stream().mapToInt(s -> s.weight).sum());
        for (MobSpawnInfo.Spawners spawner : creatures) {
            if ((left -= spawner.weight) < 0) {
                for (int n = spawner.field_242589_d + rand.nextInt(spawner.field_242590_e - spawner.field_242589_d + 1); n > 0; n--) {
                    Entity entity = spawner.field_242588_c.func_200721_a(world);
                    int x = x0 + rand.nextInt(16), z = z0 + rand.nextInt(16);
                    if (entity instanceof MobEntity mob) world.spawn(mob, x + 0.5, Heightmap.height(world, x, z), z + 0.5, SpawnReason.CHUNK_GENERATION);
                }
                break;
            }
        }
    }

    /** The random source of one step of the chunk's generation, from the seed and the chunk's position. */
    private Random chunkRandom(ChunkPos pos, long step) {
        return new Random((seed + step) ^ pos.field_77276_a * 341873128712L ^ pos.field_77275_b * 132897987541L);
    }

    /** A structure starts only in the chunk its spacing places it in. */
    private <C extends IFeatureConfig, S extends Structure<C>> void start(ServerWorld world, StructureFeature<C, S> feature, ChunkPos pos, Biome biome) {
        if (!pos.equals(spot(feature.field_236268_b_, pos))) return;
        StructureStart<C> start = feature.field_236268_b_.startIn(world.func_241828_r(), this, biomeProvider, world.func_184163_y(), seed, pos, biome, feature.field_236269_c_);
        if (start != null) world.func_241112_a_().addStart(start);
    }
}
