// Stand-in for Minecraft's block state provider.
package net.minecraft.world.gen.blockstateprovider;

import java.util.Random;

import com.mojang.serialization.Codec;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;

public abstract class BlockStateProvider {
    /**
     * An empty codec, unlike Minecraft's, which encodes each provider type.
     */
    public static final Codec<BlockStateProvider> field_236796_a_ = new Codec<>() {};

    /** getBlockState */
    public abstract BlockState func_225574_a_(Random rand, BlockPos pos);
}
