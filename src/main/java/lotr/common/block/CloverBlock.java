/*
 * An abstract bush-type clover that registers as compostable with chance 0.3. It gets a random
 * per-position offset on all three axes, and its outline shape moves by that same offset.
 */
package lotr.common.block;

import lotr.common.event.CompostingHelper;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.BushBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;

public abstract class CloverBlock extends BushBlock {
    /**
     * Spans 3 to 13 on x and z and stands 7 pixels tall.
     */
    private static final VoxelShape SHAPE = Block.func_208617_a(3.0, 0.0, 3.0, 13.0, 7.0, 13.0);

    public CloverBlock() {
        // Lets entities walk through it and breaks instantly.
        this(Properties.func_200945_a(Material.field_151582_l).func_200942_a().func_200943_b(0.0f).func_200947_a(SoundType.field_185850_c));
    }

    public CloverBlock(AbstractBlock.Properties properties) {
        super(properties);
        CompostingHelper.prepareCompostable(this, 0.3f);
    }

    public AbstractBlock.OffsetType func_176218_Q() {
        return AbstractBlock.OffsetType.XYZ;
    }

    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        Vector3d offset = state.func_191059_e(world, pos);
        // Shifting the shape by the state's offset keeps the outline over the drawn plant rather
        // than the block centre.
        return SHAPE.func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
    }
}
