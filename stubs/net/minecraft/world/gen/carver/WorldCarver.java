// Stand-in for Minecraft's world carver: the blocks it may cut, and a plain cut: a trench across the chunk.
package net.minecraft.world.gen.carver;

import java.util.Random;
import java.util.Set;

import com.mojang.serialization.Codec;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.gen.feature.ProbabilityConfig;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class WorldCarver<C> extends ForgeRegistryEntry<WorldCarver<?>> {
    private final Codec<C> codec;
    protected final int field_222719_k;
    /**
     * Empty until set; Minecraft's carver starts with stone, dirt and other ground blocks.
     */
    protected Set<Block> field_222718_j = Set.of();

    public WorldCarver(Codec<C> codec, int maxHeight) {
        this.codec = codec;
        this.field_222719_k = maxHeight;
    }

    /** configured: this carver with the configuration, as a biome adds it. */
    public ConfiguredCarver<C> func_242761_a(C config) {
        return new ConfiguredCarver<>(this, config);
    }

    /** shouldCarve: a chunk is cut with the configuration's probability. */
    public boolean func_225555_a_(Random rand, int chunkX, int chunkZ, C config) {
        return config instanceof ProbabilityConfig p && rand.nextFloat() <= p.field_203622_a;
    }

    /** The cut, plainly: a trench 3 blocks wide across the chunk, from the top of the ground 8 blocks down; each block the carver may cut, given the block above it, is replaced. */
    public void carve(ISeedReader world, Random rand, ChunkPos chunk) {
        int x0 = chunk.field_77276_a << 4, z = (chunk.field_77275_b << 4) + rand.nextInt(14);
        for (int x = x0; x < x0 + 16; x++) {
            for (int dz = 0; dz < 3; dz++) {
                int top = Heightmap.height(world, x, z + dz) - 1;
                for (int y = top; y > Math.max(0, top - 8); y--) {
                    BlockPos pos = new BlockPos(x, y, z + dz);
                    if (func_222707_a(world.func_180495_p(pos), world.func_180495_p(pos.func_177984_a()))) world.func_180501_a(pos, carvedState(y, world.func_181545_F()), 2 | 16);
                }
            }
        }
    }

    /** What a cut block becomes: air. */
    protected BlockState carvedState(int y, int seaLevel) {
        return Blocks.field_150350_a.func_176223_P();
    }

    /** isCarvable */
    public boolean func_222706_a(BlockState state) {
        return field_222718_j.contains(state.func_177230_c());
    }

    /** canCarveBlock, given the block above */
    protected boolean func_222707_a(BlockState state, BlockState aboveState) {
        // aboveState is ignored; Minecraft also cuts sand or gravel without water above.
        return func_222706_a(state);
    }
}
