// Stand-in for Minecraft's underwater cave carver: what it cuts under sea level fills with water.
package net.minecraft.world.gen.carver;

import com.mojang.serialization.Codec;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;

import net.minecraft.world.gen.feature.ProbabilityConfig;

public class UnderwaterCaveWorldCarver extends WorldCarver<ProbabilityConfig> {
    public UnderwaterCaveWorldCarver(Codec<ProbabilityConfig> codec) {
        super(codec, 256);
    }

    @Override
    protected BlockState carvedState(int y, int seaLevel) {
        return y < seaLevel ? Blocks.field_150355_j.func_176223_P() : super.carvedState(y, seaLevel);
    }
}
