// Stand-in for Minecraft's template pool element: here a box of the given size filled with one block.
package net.minecraft.world.gen.feature.jigsaw;

import net.minecraft.block.BlockState;

public class JigsawPiece {
    public final BlockState state;
    public final int sizeX, sizeY, sizeZ;

    public JigsawPiece(BlockState state, int sizeX, int sizeY, int sizeZ) {
        this.state = state;
        this.sizeX = sizeX;
        this.sizeY = sizeY;
        this.sizeZ = sizeZ;
    }
}
