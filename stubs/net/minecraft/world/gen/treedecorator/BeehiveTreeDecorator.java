// Stand-in for Minecraft's beehive decorator: its chance only, as vanilla decorations are not placed here.
package net.minecraft.world.gen.treedecorator;

import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.ISeedReader;

public class BeehiveTreeDecorator extends TreeDecorator {
    private static final TreeDecoratorType<BeehiveTreeDecorator> TYPE = new TreeDecoratorType<>(null);
    private final float probability;

    public BeehiveTreeDecorator(float probability) {
        this.probability = probability;
    }

    /**
     * This places no hive, unlike Minecraft, where, by this probability, a beehive with bees is
     * set beside the trunk.
     */
    @Override
    public void func_225576_a_(ISeedReader world, Random rand, List<BlockPos> trunk, List<BlockPos> leaves, Set<BlockPos> decoSet, MutableBoundingBox bb) {
    }

    @Override
    protected TreeDecoratorType<?> func_230380_a_() {
        return TYPE;
    }
}
