// Stand-in for Minecraft's minimum tree size.
package net.minecraft.world.gen.feature;

public abstract class AbstractFeatureSizeType {
}
