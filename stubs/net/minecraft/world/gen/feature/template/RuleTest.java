// Stand-in for Minecraft's block rule: whether a block state may be replaced.
package net.minecraft.world.gen.feature.template;

import java.util.Random;

import net.minecraft.block.BlockState;

public interface RuleTest {
    boolean func_215181_a(BlockState state, Random rand);
}
