// Stand-in for Minecraft's underwater cave carver.
package net.minecraft.world.gen.carver;

import com.mojang.serialization.Codec;

import net.minecraft.world.gen.feature.ProbabilityConfig;

public class UnderwaterCaveWorldCarver extends WorldCarver<ProbabilityConfig> {
    public UnderwaterCaveWorldCarver(Codec<ProbabilityConfig> codec) {
        super(codec, 256);
    }
}
