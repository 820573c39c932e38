// Stand-in for Minecraft's world generation feature. Vanilla world generation is not run: the vanilla
// features named here place nothing, except the tree, which saplings grow.
package net.minecraft.world.gen.feature;

import java.util.Random;

import com.mojang.serialization.Codec;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class Feature<FC extends IFeatureConfig> extends ForgeRegistryEntry<Feature<?>> {
    public static final Feature<OreFeatureConfig> field_202290_aj = host();
    public static final Feature<BaseTreeFeatureConfig> field_236291_c_ = new TreeFeature();
    public static final Feature<BlockClusterFeatureConfig> field_227248_z_ = host();

    private final Codec<FC> codec;

    public Feature(Codec<FC> codec) {
        this.codec = codec;
    }

    /** withConfiguration */
    public ConfiguredFeature<FC, ?> func_225566_b_(FC config) {
        return new ConfiguredFeature<>(this, config);
    }

    /** generate at the position; true if something was placed. */
    public abstract boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, FC config);

    /**
     * Places nothing and returns false, where Minecraft's ore and random patch features place
     * blocks.
     */
    private static <FC extends IFeatureConfig> Feature<FC> host() {
        return new Feature<FC>(null) {
            @Override
            public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, FC config) {
                return false;
            }
        };
    }
}
