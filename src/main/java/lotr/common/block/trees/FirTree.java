/*
 * Supplies the sapling growth feature, always the one returned by fir(), ignoring the random
 * source and flowering flag.
 */
package lotr.common.block.trees;

import java.util.Random;

import lotr.common.world.biome.LOTRBiomeFeatures;

import net.minecraft.block.trees.Tree;
import net.minecraft.world.gen.feature.ConfiguredFeature;

public class FirTree extends Tree {
   protected ConfiguredFeature func_225546_b_(Random rand, boolean isFlowering) {
      return LOTRBiomeFeatures.fir();
   }
}
