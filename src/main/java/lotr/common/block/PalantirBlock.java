package lotr.common.block;

import lotr.common.init.LOTRTileEntities;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockReader;

/**
 * A palantír set on a stand; its tile entity keeps the stone's animation going.
 */
public class PalantirBlock extends Block {
	public PalantirBlock() {
		super(Properties.func_200945_a(Material.field_151576_e).func_200948_a(2.0F, 6.0F));
	}

	@Override
	public boolean hasTileEntity(BlockState state) {
		// Every state of this block carries a tile entity, made from the registered palantír type.
		return true;
	}

	@Override
	public TileEntity createTileEntity(BlockState state, IBlockReader world) {
		return LOTRTileEntities.PALANTIR.get().func_200968_a();
	}
}
