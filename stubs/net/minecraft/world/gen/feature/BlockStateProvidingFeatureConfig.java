// Stand-in for Minecraft's feature configuration holding one block state provider.
package net.minecraft.world.gen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.world.gen.blockstateprovider.BlockStateProvider;

public class BlockStateProvidingFeatureConfig implements IFeatureConfig {
    /**
     * An empty codec, unlike Minecraft's, which encodes the provider.
     */
    public static final Codec<BlockStateProvidingFeatureConfig> field_236453_a_ = new Codec<>() {};

    public final BlockStateProvider field_227268_a_;

    public BlockStateProvidingFeatureConfig(BlockStateProvider provider) {
        this.field_227268_a_ = provider;
    }
}
