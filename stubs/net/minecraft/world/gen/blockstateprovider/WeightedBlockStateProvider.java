// Stand-in for Minecraft's provider picking among block states by weight.
package net.minecraft.world.gen.blockstateprovider;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;

public class WeightedBlockStateProvider extends BlockStateProvider {
    private final Map<BlockState, Integer> weights = new LinkedHashMap<>();

    /** addWeightedBlockstate */
    public WeightedBlockStateProvider func_227407_a_(BlockState state, int weight) {
        weights.merge(state, weight, Integer::sum);
        return this;
    }

    @Override
    public BlockState func_225574_a_(Random rand, BlockPos pos) {
        int left = rand.nextInt(weights.values().stream().mapToInt(Integer::intValue).sum());
        for (Map.Entry<BlockState, Integer> e : weights.entrySet()) {
            left -= e.getValue();
            if (left < 0) return e.getKey();
        }
        throw new IllegalStateException("no weighted state");
    }
}
