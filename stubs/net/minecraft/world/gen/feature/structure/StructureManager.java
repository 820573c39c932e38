// Stand-in for Minecraft's manager of a world's structure starts.
package net.minecraft.world.gen.feature.structure;

public class StructureManager {
}
