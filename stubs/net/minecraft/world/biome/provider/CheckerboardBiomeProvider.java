// Stand-in for Minecraft's checkerboard biome source: squares 2^scale chunks wide, the listed biomes in turn.
package net.minecraft.world.biome.provider;

import java.util.List;

import net.minecraft.world.biome.Biome;

public class CheckerboardBiomeProvider extends BiomeProvider {
    private final List<Biome> biomes;
    private final int shift;

    public CheckerboardBiomeProvider(List<Biome> biomes, int scale) {
        this.biomes = List.copyOf(biomes);
        this.shift = scale + 2;
    }

    @Override
    public Biome func_225526_b_(int x, int y, int z) {
        return biomes.get(Math.floorMod((x >> shift) + (z >> shift), biomes.size()));
    }
}
