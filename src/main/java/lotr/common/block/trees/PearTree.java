/*
 * Supplies the sapling growth feature: pearBees() when the flowering flag is set, otherwise
 * pear(); the random source goes unused.
 */
package lotr.common.block.trees;

import java.util.Random;

import lotr.common.world.biome.LOTRBiomeFeatures;

import net.minecraft.block.trees.Tree;
import net.minecraft.world.gen.feature.ConfiguredFeature;

public class PearTree extends Tree {
   protected ConfiguredFeature func_225546_b_(Random rand, boolean isFlowering) {
      return isFlowering ? LOTRBiomeFeatures.pearBees() : LOTRBiomeFeatures.pear();
   }
}
