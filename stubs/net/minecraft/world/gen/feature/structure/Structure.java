// Stand-in for Minecraft's structure: where it may start, its stage, its spawns and how its start is made.
package net.minecraft.world.gen.feature.structure;

import java.util.List;

import com.mojang.serialization.Codec;

import net.minecraft.util.SharedSeedRandom;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.util.registry.DynamicRegistries;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.MobSpawnInfo;
import net.minecraft.world.biome.provider.BiomeProvider;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.IFeatureConfig;
import net.minecraft.world.gen.feature.StructureFeature;
import net.minecraft.world.gen.feature.template.TemplateManager;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class Structure<C extends IFeatureConfig> extends ForgeRegistryEntry<Structure<?>> {
    private final Codec<C> codec;

    public Structure(Codec<C> codec) {
        this.codec = codec;
    }

    /** getDecorationStage */
    public GenerationStage.Decoration func_236396_f_() {
        // Always surface structures here; Minecraft returns the stage each structure was
        // registered with.
        return GenerationStage.Decoration.SURFACE_STRUCTURES;
    }

    public List<MobSpawnInfo.Spawners> getDefaultSpawnList() {
        return List.of();
    }

    /** isFeatureChunk: whether a start may be placed in the chunk. */
    protected boolean func_230363_a_(ChunkGenerator generator, BiomeProvider biomeProvider, long seed, SharedSeedRandom random, int chunkX, int chunkZ, Biome biome, ChunkPos chunkPos, C config) {
        return true;
    }

    /** The start of this structure in the chunk, its pieces generated, if the chunk is one it may start in and it has pieces; else null. */
    public StructureStart<C> startIn(DynamicRegistries registries, ChunkGenerator generator, BiomeProvider biomeProvider, TemplateManager templates, long seed, ChunkPos chunk, Biome biome, C config) {
        SharedSeedRandom random = new SharedSeedRandom();
        random.func_202425_c(seed, chunk.field_77276_a, chunk.field_77275_b);
        if (!func_230363_a_(generator, biomeProvider, seed, random, chunk.field_77276_a, chunk.field_77275_b, biome, chunk, config)) return null;
        StructureStart<C> start = func_214557_a().create(this, chunk.field_77276_a, chunk.field_77275_b, new MutableBoundingBox(0, 0, 0, 0, 0, 0), 0, seed);
        start.func_230364_a_(registries, generator, templates, chunk.field_77276_a, chunk.field_77275_b, biome, config);
        return start.func_186161_c().isEmpty() ? null : start;
    }

    /** getStartFactory */
    public abstract IStartFactory<C> func_214557_a();

    /** withConfiguration */
    public StructureFeature<C, Structure<C>> func_236391_a_(C config) {
        return new StructureFeature<>(this, config);
    }

    public interface IStartFactory<C extends IFeatureConfig> {
        StructureStart<C> create(Structure<C> structure, int chunkX, int chunkZ, MutableBoundingBox bounds, int references, long seed);
    }
}
