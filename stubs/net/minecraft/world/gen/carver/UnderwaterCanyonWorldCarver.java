// Stand-in for Minecraft's underwater canyon carver: what it cuts under sea level fills with water.
package net.minecraft.world.gen.carver;

import com.mojang.serialization.Codec;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;

import net.minecraft.world.gen.feature.ProbabilityConfig;

public class UnderwaterCanyonWorldCarver extends CanyonWorldCarver {
    public UnderwaterCanyonWorldCarver(Codec<ProbabilityConfig> codec) {
        super(codec);
    }

    @Override
    protected BlockState carvedState(int y, int seaLevel) {
        return y < seaLevel ? Blocks.field_150355_j.func_176223_P() : super.carvedState(y, seaLevel);
    }
}
