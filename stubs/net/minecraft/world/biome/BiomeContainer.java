// Stand-in for Minecraft's biome store of a chunk: one biome per 4x4x4 cell (4 x 64 x 4 cells).
// The mod reads its array through the mixin accessor, which this class implements as the woven class would.
package net.minecraft.world.biome;

import lotr.common.mixin.BiomeContainerAccessor;

public class BiomeContainer implements BiomeContainerAccessor {
    private final Biome[] biomes = new Biome[1024];

    @Override
    public Biome[] lotr$getBiomes() {
        return biomes;
    }

    /** getNoiseBiome at cell coordinates (block coordinates divided by 4). */
    public Biome func_225526_b_(int x, int y, int z) {
        return biomes[(Math.max(0, Math.min(y, 63)) << 4) | (z & 3) << 2 | (x & 3)];
    }

    /** The biomes of a new chunk's cells, from the biome source (at the chunk's cell coordinates). */
    public void fill(int cellX, int cellZ, net.minecraft.world.biome.provider.BiomeProvider source) {
        for (int i = 0; i < biomes.length; i++) biomes[i] = source.func_225526_b_(cellX + (i & 3), i >> 4, cellZ + (i >> 2 & 3));
    }
}
