// Stand-in for Minecraft's configuration holding one probability (carvers use it).
package net.minecraft.world.gen.feature;

import com.mojang.serialization.Codec;

public class ProbabilityConfig implements IFeatureConfig {
    public static final Codec<ProbabilityConfig> field_236576_b_ = new Codec<>() {};

    public final float field_203622_a;

    public ProbabilityConfig(float probability) {
        this.field_203622_a = probability;
    }
}
