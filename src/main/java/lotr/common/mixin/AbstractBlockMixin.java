/*
 * Injects at the start of AbstractBlock's getShape so that every DoublePlantBlock returns one
 * fixed shape instead of its own. For any other block no return value is set, so the normal method
 * body runs.
 */
package lotr.common.mixin;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.DoublePlantBlock;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AbstractBlock.class)
public class AbstractBlockMixin {

    /**
     * Shared by all instances and built once from the six numbers (7, 0, 7) to (9, 16, 9). Both
     * horizontal extents are 2 wide and centred in the 0–16 range.
     */
    @Unique
   private static final VoxelShape TALL_PLANT_SHAPE = Block.func_208617_a(7, 0, 7, 9, 16, 9);

    @Inject(method = "getShape", at = @At("HEAD"), cancellable = true)
    private void changeDoublePlantShape(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context, CallbackInfoReturnable<VoxelShape> cir)
    {
        // The cast through Object is needed because the mixin class is not a subtype of
        // AbstractBlock at compile time; at runtime this is the target block.
        AbstractBlock thisBlock = (AbstractBlock)(Object)this;
        if (thisBlock instanceof DoublePlantBlock)
        {
            cir.setReturnValue(TALL_PLANT_SHAPE);
        }
    }

}
