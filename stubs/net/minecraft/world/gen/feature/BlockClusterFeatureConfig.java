// Stand-in for Minecraft's patch configuration: the states, how they are placed and how many tries.
package net.minecraft.world.gen.feature;

import net.minecraft.world.gen.blockplacer.BlockPlacer;
import net.minecraft.world.gen.blockstateprovider.BlockStateProvider;

/**
 * Keeps no spreads, whitelist, blacklist or replace, projection and water options, which
 * Minecraft's patch configuration has.
 */
public class BlockClusterFeatureConfig implements IFeatureConfig {
    public final BlockStateProvider stateProvider;
    public final BlockPlacer blockPlacer;
    public final int tries;

    private BlockClusterFeatureConfig(Builder b) {
        this.stateProvider = b.stateProvider;
        this.blockPlacer = b.blockPlacer;
        this.tries = b.tries;
    }

    public static class Builder {
        private final BlockStateProvider stateProvider;
        private final BlockPlacer blockPlacer;
        private int tries = 64;

        public Builder(BlockStateProvider stateProvider, BlockPlacer blockPlacer) {
            this.stateProvider = stateProvider;
            this.blockPlacer = blockPlacer;
        }

        public Builder func_227315_a_(int tries) {
            this.tries = tries;
            return this;
        }

        public BlockClusterFeatureConfig func_227322_d_() {
            return new BlockClusterFeatureConfig(this);
        }
    }
}
