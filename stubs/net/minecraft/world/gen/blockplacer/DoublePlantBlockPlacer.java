// Stand-in for Minecraft's placer of two-block plants.
package net.minecraft.world.gen.blockplacer;

public class DoublePlantBlockPlacer extends BlockPlacer {
    public static final DoublePlantBlockPlacer field_236444_c_ = new DoublePlantBlockPlacer();
}
