// Stand-in for Minecraft's structure start: its pieces, their overall bounds and its random source.
package net.minecraft.world.gen.feature.structure;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.util.SharedSeedRandom;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.util.registry.DynamicRegistries;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.IFeatureConfig;
import net.minecraft.world.gen.feature.template.TemplateManager;

public abstract class StructureStart<C extends IFeatureConfig> {
    private final Structure<C> structure;
    protected final List<StructurePiece> field_75075_a = new ArrayList<>();
    protected MutableBoundingBox field_75074_b;
    protected final SharedSeedRandom field_214631_d = new SharedSeedRandom();

    /**
     * Minecraft's start keeps the references count; this stub drops it.
     */
    public StructureStart(Structure<C> structure, int chunkX, int chunkZ, MutableBoundingBox bounds, int references, long seed) {
        this.structure = structure;
        this.field_75074_b = bounds;
        field_214631_d.func_202425_c(seed, chunkX, chunkZ);
    }

    /** generatePieces */
    public abstract void func_230364_a_(DynamicRegistries registries, ChunkGenerator generator, TemplateManager templates, int chunkX, int chunkZ, Biome biome, C config);

    public Structure<C> getStructure() {
        return structure;
    }

    /** getComponents */
    public List<StructurePiece> func_186161_c() {
        return field_75075_a;
    }

    public MutableBoundingBox func_75071_a() {
        return field_75074_b;
    }

    /** placeInChunk: every piece reaching into the box places its part there. */
    public void func_230366_a_(ISeedReader world, StructureManager structureManager, ChunkGenerator generator, Random random, MutableBoundingBox box, ChunkPos chunkPos) {
        // Unlike Minecraft, pieces here get only the world and box, and the random, generator,
        // manager and chunk position go unused. A piece whose placement fails is not dropped, and
        // the bounds are not recomputed afterwards.
        for (StructurePiece piece : field_75075_a) {
            if (piece.func_74874_b().func_78884_a(box)) piece.place(world, box);
        }
    }

    /** recalculateStructureSize: the bounds become those of all pieces. */
    protected void func_202500_a() {
        field_75074_b = new MutableBoundingBox(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE);
        for (StructurePiece piece : field_75075_a) field_75074_b.func_78888_b(piece.func_74874_b());
    }
}
