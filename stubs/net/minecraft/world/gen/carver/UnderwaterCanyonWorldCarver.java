// Stand-in for Minecraft's underwater canyon carver.
package net.minecraft.world.gen.carver;

import com.mojang.serialization.Codec;

import net.minecraft.world.gen.feature.ProbabilityConfig;

public class UnderwaterCanyonWorldCarver extends CanyonWorldCarver {
    public UnderwaterCanyonWorldCarver(Codec<ProbabilityConfig> codec) {
        super(codec);
    }
}
