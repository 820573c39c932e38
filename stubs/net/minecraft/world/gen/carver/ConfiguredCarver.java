// Stand-in for Minecraft's carver with its configuration.
package net.minecraft.world.gen.carver;

import java.util.Random;

import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.ISeedReader;

public class ConfiguredCarver<C> {
    public final WorldCarver<C> field_222732_a;
    public final C field_222733_b;

    public ConfiguredCarver(WorldCarver<C> carver, C config) {
        this.field_222732_a = carver;
        this.field_222733_b = config;
    }

    /** Cuts the chunk if the carver decides to carve it. */
    public void carve(ISeedReader world, Random rand, ChunkPos chunk) {
        if (field_222732_a.func_225555_a_(rand, chunk.field_77276_a, chunk.field_77275_b, field_222733_b)) field_222732_a.carve(world, rand, chunk);
    }
}
