// Stand-in for Minecraft's biome source: the biome of each 4x4x4 cell.
package net.minecraft.world.biome.provider;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.biome.Biome;

public abstract class BiomeProvider {
    /** getNoiseBiome at cell coordinates (block coordinates divided by 4). */
    public abstract Biome func_225526_b_(int x, int y, int z);

    /** getBiomes: every biome of the cells within the radius of the block position. */
    public Set<Biome> func_225530_a_(int x, int y, int z, int radius) {
        Set<Biome> found = new HashSet<>();
        // Only the cell layer at y; Minecraft also spans the radius vertically.
        for (int cx = (x - radius) >> 2; cx <= (x + radius) >> 2; cx++) {
            for (int cz = (z - radius) >> 2; cz <= (z + radius) >> 2; cz++) {
                found.add(func_225526_b_(cx, y >> 2, cz));
            }
        }
        return found;
    }
}
