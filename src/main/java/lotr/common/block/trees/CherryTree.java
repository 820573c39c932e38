/*
 * Supplies the sapling growth feature: cherryBees() when the flowering flag is set, otherwise
 * cherry(); the random source goes unused.
 */
package lotr.common.block.trees;

import java.util.Random;

import lotr.common.world.biome.LOTRBiomeFeatures;

import net.minecraft.block.trees.Tree;
import net.minecraft.world.gen.feature.ConfiguredFeature;

public class CherryTree extends Tree {
   protected ConfiguredFeature func_225546_b_(Random rand, boolean isFlowering) {
      return isFlowering ? LOTRBiomeFeatures.cherryBees() : LOTRBiomeFeatures.cherry();
   }
}
