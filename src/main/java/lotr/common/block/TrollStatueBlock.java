package lotr.common.block;

import net.minecraft.block.Block;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.material.Material;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;

/**
 * What a troll turns into in daylight: a stone statue facing one of the four horizontal ways.
 */
public class TrollStatueBlock extends HorizontalBlock {
	public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;

	public TrollStatueBlock() {
		super(Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F));
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, net.minecraft.block.BlockState> builder) {
		builder.func_206894_a(FACING);
	}
}
