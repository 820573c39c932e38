// Stand-in for Minecraft's jigsaw configuration: the start pool and how deep the jigsaw may chain.
package net.minecraft.world.gen.feature.structure;

import java.util.function.Supplier;

import net.minecraft.world.gen.feature.IFeatureConfig;
import net.minecraft.world.gen.feature.jigsaw.JigsawPattern;

public class VillageConfig implements IFeatureConfig {
    private final Supplier<JigsawPattern> startPool;
    private final int size;

    public VillageConfig(Supplier<JigsawPattern> startPool, int size) {
        this.startPool = startPool;
        this.size = size;
    }

    public Supplier<JigsawPattern> startPool() {
        return startPool;
    }
}
