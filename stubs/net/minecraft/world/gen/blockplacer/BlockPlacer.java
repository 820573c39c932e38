// Stand-in for Minecraft's block placer of patches.
package net.minecraft.world.gen.blockplacer;

public abstract class BlockPlacer {
}
