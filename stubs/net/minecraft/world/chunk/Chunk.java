// Stand-in for Minecraft's chunk: its position, biome container and whether it must be saved.
package net.minecraft.world.chunk;

import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.biome.BiomeContainer;

public class Chunk {
    private final ChunkPos pos;
    private final BiomeContainer biomes = new BiomeContainer();
    private boolean modified;

    public Chunk(ChunkPos pos) {
        this.pos = pos;
    }

    public ChunkPos func_76632_l() {
        return pos;
    }

    public BiomeContainer func_225549_i_() {
        return biomes;
    }

    /** setModified: the chunk is saved with the world. */
    public void func_177427_f(boolean modified) {
        this.modified = modified;
    }

    public boolean isModified() {
        return modified;
    }
}
