// Stand-in for Minecraft's feature configuration marker.
package net.minecraft.world.gen.feature;

public interface IFeatureConfig {
}
