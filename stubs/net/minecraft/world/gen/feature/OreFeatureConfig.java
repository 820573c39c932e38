// Stand-in for Minecraft's ore configuration: what it replaces, with what, and the vein size.
package net.minecraft.world.gen.feature;

import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.world.gen.feature.template.RuleTest;

public class OreFeatureConfig implements IFeatureConfig {
    public final RuleTest target;
    public final BlockState state;
    public final int size;

    public OreFeatureConfig(RuleTest target, BlockState state, int size) {
        this.target = target;
        this.state = state;
        this.size = size;
    }

    public static final class FillerBlockType {
        /**
         * A fixed set of blocks, where Minecraft's rule matches the overworld base stone tag, so
         * changes to that tag are not seen here.
         */
        private static final Set<Block> BASE_STONE = Set.of(Blocks.field_150348_b, Blocks.field_196650_c, Blocks.field_196654_e, Blocks.field_196656_g);

        /** The overworld's base stone. */
        public static final RuleTest field_241882_a = (state, rand) -> BASE_STONE.contains(state.func_177230_c());
    }
}
