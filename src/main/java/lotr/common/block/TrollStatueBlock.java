/*
 * Placement sets FACING from the placement context, and that property must be registered in the
 * state container first. Each state carries a tile entity from the registered troll statue type,
 * and rendering is left to it.
 */
package lotr.common.block;

import lotr.common.init.LOTRTileEntities;

import net.minecraft.block.Block;
import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockReader;

/**
 * A troll turned to stone by daylight, facing one of the four horizontal directions. Its stone
 * troll is drawn by its tile entity's animated model.
 */
public class TrollStatueBlock extends HorizontalBlock {
	/**
	 * The shared horizontal property, reused so this block's states face any of the four sides.
	 */
	public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;

	public TrollStatueBlock() {
		super(Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F).func_200947_a(SoundType.field_185851_d));
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		// Without this, the states would have no FACING property and the placement state could not
		// be set.
		builder.func_206894_a(FACING);
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		// FACING is derived from the placement context's direction through func_176734_d; the
		// other properties keep their defaults.
		return func_176223_P().func_206870_a(FACING, context.func_195992_f().func_176734_d());
	}

	@Override
	public BlockRenderType func_149645_b(BlockState state) {
		// The same render type is returned for every facing, so the facing only reaches the
		// drawing through the tile entity.
		return BlockRenderType.ENTITYBLOCK_ANIMATED;
	}

	@Override
	public boolean hasTileEntity(BlockState state) {
		return true;
	}

	@Override
	public TileEntity createTileEntity(BlockState state, IBlockReader world) {
		return LOTRTileEntities.TROLL_STATUE.get().func_200968_a();
	}
}
