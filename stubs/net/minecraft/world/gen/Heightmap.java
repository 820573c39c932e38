// Stand-in for Minecraft's heightmaps (only the type the mod names).
package net.minecraft.world.gen;

public class Heightmap {
    public enum Type { WORLD_SURFACE_WG }
}
