// Stand-in for Minecraft's canyon carver.
package net.minecraft.world.gen.carver;

import com.mojang.serialization.Codec;

import net.minecraft.world.gen.feature.ProbabilityConfig;

/**
 * Cuts the inherited plain trench, not Minecraft's canyon.
 */
public class CanyonWorldCarver extends WorldCarver<ProbabilityConfig> {
    public CanyonWorldCarver(Codec<ProbabilityConfig> codec) {
        super(codec, 256);
    }
}
