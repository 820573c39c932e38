// Stand-in for Minecraft's template pool element: the structure template of a name (data/<ns>/structures/<path>.nbt),
// or here a box of the given size filled with one block.
package net.minecraft.world.gen.feature.jigsaw;

import net.minecraft.block.BlockState;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.gen.feature.template.TemplateManager;

public class JigsawPiece {
    private final ResourceLocation location;
    private final BlockState state;
    private final BlockPos size;

    public JigsawPiece(BlockState state, int sizeX, int sizeY, int sizeZ) {
        this.location = null;
        this.state = state;
        this.size = new BlockPos(sizeX, sizeY, sizeZ);
    }

    /** A single element: the template of the name. */
    public JigsawPiece(ResourceLocation location) {
        this.location = location;
        this.state = null;
        this.size = null;
    }

    /**
     * Ignores rotation; Minecraft's element size turns with the piece's rotation.
     */
    public BlockPos size(TemplateManager templates) {
        return location == null ? size : templates.func_200220_a(location).func_186259_a();
    }

    /** The state at the position relative to the element's corner. */
    public BlockState stateAt(TemplateManager templates, BlockPos relative) {
        return location == null ? state : templates.func_200220_a(location).stateAt(relative);
    }
}
