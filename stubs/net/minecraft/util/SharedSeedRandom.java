// Stand-in for Minecraft's seeded random used by world generation.
package net.minecraft.util;

import java.util.Random;

public class SharedSeedRandom extends Random {
    public SharedSeedRandom() {
    }

    public SharedSeedRandom(long seed) {
        super(seed);
    }

    /** setLargeFeatureSeed: a seed of its own for each chunk of a world seed. */
    public long func_202425_c(long worldSeed, int chunkX, int chunkZ) {
        // Fixed multipliers; Minecraft draws them from worldSeed.
        long seed = worldSeed ^ chunkX * 341873128712L ^ chunkZ * 132897987541L;
        setSeed(seed);
        return seed;
    }
}
