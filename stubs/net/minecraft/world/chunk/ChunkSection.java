// Stand-in for Minecraft's 16-block-high section of a chunk.
package net.minecraft.world.chunk;

public class ChunkSection {
}
