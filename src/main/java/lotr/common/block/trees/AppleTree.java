/*
 * Picks the feature a sapling grows into: when the flowering flag is set, a random pick from the
 * appleBees() weighted set, otherwise from the apple() set, using the given random source.
 */
package lotr.common.block.trees;

import java.util.Random;

import lotr.common.world.biome.LOTRBiomeFeatures;
import lotr.common.world.gen.feature.WeightedRandomFeatureConfig;

import net.minecraft.block.trees.Tree;
import net.minecraft.world.gen.feature.ConfiguredFeature;

public class AppleTree extends Tree {
   protected ConfiguredFeature func_225546_b_(Random rand, boolean isFlowering) {
      return isFlowering ? ((WeightedRandomFeatureConfig)LOTRBiomeFeatures.appleBees().field_222738_b).getRandomFeature(rand) : ((WeightedRandomFeatureConfig)LOTRBiomeFeatures.apple().field_222738_b).getRandomFeature(rand);
   }
}
