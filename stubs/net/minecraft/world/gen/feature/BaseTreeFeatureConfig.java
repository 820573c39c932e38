// Stand-in for Minecraft's tree configuration: trunk and leaves states, their placers and the decorators.
package net.minecraft.world.gen.feature;

import java.util.List;

import net.minecraft.world.gen.blockstateprovider.BlockStateProvider;
import net.minecraft.world.gen.foliageplacer.FoliagePlacer;
import net.minecraft.world.gen.treedecorator.TreeDecorator;
import net.minecraft.world.gen.trunkplacer.AbstractTrunkPlacer;

/**
 * Keeps no maximum water depth or heightmap, both of which Minecraft's tree configuration has.
 */
public class BaseTreeFeatureConfig implements IFeatureConfig {
    public final BlockStateProvider trunkProvider;
    public final BlockStateProvider leavesProvider;
    public final FoliagePlacer foliagePlacer;
    public final AbstractTrunkPlacer trunkPlacer;
    public final AbstractFeatureSizeType minimumSize;
    public final List<TreeDecorator> decorators;
    public final boolean ignoreVines;

    private BaseTreeFeatureConfig(Builder b) {
        trunkProvider = b.trunkProvider;
        leavesProvider = b.leavesProvider;
        foliagePlacer = b.foliagePlacer;
        trunkPlacer = b.trunkPlacer;
        minimumSize = b.minimumSize;
        decorators = b.decorators;
        ignoreVines = b.ignoreVines;
    }

    public static class Builder {
        private final BlockStateProvider trunkProvider;
        private final BlockStateProvider leavesProvider;
        private final FoliagePlacer foliagePlacer;
        private final AbstractTrunkPlacer trunkPlacer;
        private final AbstractFeatureSizeType minimumSize;
        private List<TreeDecorator> decorators = List.of();
        private boolean ignoreVines;

        public Builder(BlockStateProvider trunkProvider, BlockStateProvider leavesProvider, FoliagePlacer foliagePlacer, AbstractTrunkPlacer trunkPlacer, AbstractFeatureSizeType minimumSize) {
            this.trunkProvider = trunkProvider;
            this.leavesProvider = leavesProvider;
            this.foliagePlacer = foliagePlacer;
            this.trunkPlacer = trunkPlacer;
            this.minimumSize = minimumSize;
        }

        /** setDecorators */
        public Builder func_236703_a_(List<TreeDecorator> decorators) {
            this.decorators = List.copyOf(decorators);
            return this;
        }

        /** setIgnoreVines */
        public Builder func_236700_a_() {
            ignoreVines = true;
            return this;
        }

        public BaseTreeFeatureConfig func_225568_b_() {
            return new BaseTreeFeatureConfig(this);
        }
    }
}
