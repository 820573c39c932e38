/*
 * Path block one pixel short of full height; each subclass ties it to an unpathed state. Placement
 * and neighbour updates both go through the position check, which fails when the block above has a
 * solid material, and in that case the unpathed state is returned instead.
 */
package lotr.common.block;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;

/**
 * A trodden path a little lower than a full block. It cannot lie under a solid block: placed
 * there, or covered later, it turns back into the block it was trodden from.
 */
public abstract class LOTRPathBlock extends Block {
	/**
	 * 15 of 16 pixels tall.
	 */
	private static final VoxelShape SHAPE = Block.func_208617_a(0.0, 0.0, 0.0, 16.0, 15.0, 16.0);

	public LOTRPathBlock(Properties properties) {
		super(properties);
	}

	/**
	 * The state this path turns back into when it is placed or left under a solid block.
	 */
	protected abstract BlockState getUnpathedBlockState();

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		// Checks the default state at the placement position, so placing the path under a solid
		// block yields the unpathed block instead.
		return !func_176223_P().func_196955_c(context.func_195991_k(), context.func_195995_a()) ? getUnpathedBlockState() : func_176223_P();
	}

	@Override
	public boolean func_196260_a(BlockState state, IWorldReader world, BlockPos pos) {
		// Judged by the material of the block above, not its shape; non-solid materials such as
		// air pass.
		return !world.func_180495_p(pos.func_177984_a()).func_177230_c().getMaterial().func_76220_a();
	}

	@Override
	public BlockState func_196271_a(BlockState state, Direction facing, BlockState facingState, IWorld world, BlockPos pos, BlockPos facingPos) {
		// Only a change above can cover the path, so updates from other directions go straight to
		// the default handling.
		if (facing == Direction.UP && !state.func_196955_c(world, pos)) {
			return getUnpathedBlockState();
		}
		return super.func_196271_a(state, facing, facingState, world, pos, facingPos);
	}

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
		return SHAPE;
	}
}
