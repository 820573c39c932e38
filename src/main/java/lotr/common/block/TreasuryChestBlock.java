/*
 * Each state of this block carries a tile entity made from the registered treasury chest type.
 * Using the block hands that tile entity to the player only on the server side, and the returned
 * result is chosen from the same side flag.
 */
package lotr.common.block;

import lotr.common.init.LOTRTileEntities;
import lotr.common.tileentity.TreasuryChestTileEntity;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

/**
 * A castle's treasury: the chest its resources are put in, opened like a chest.
 */
public class TreasuryChestBlock extends Block {
	public TreasuryChestBlock() {
		super(Properties.func_200945_a(Material.field_151575_d).func_200943_b(2.5F).func_200947_a(SoundType.field_185848_a));
	}

	public boolean hasTileEntity(BlockState state) {
		return true;
	}

	public TileEntity createTileEntity(BlockState state, IBlockReader world) {
		// A new tile entity is made for each placed block, not shared between them.
		return LOTRTileEntities.TREASURY_CHEST.get().func_200968_a();
	}

	public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
		TileEntity te = world.func_175625_s(pos);
		// Nothing opens on the client, nor when the tile entity here is missing or of another
		// type; the block is still used either way.
		if (!world.field_72995_K && te instanceof TreasuryChestTileEntity) {
			player.func_213829_a((TreasuryChestTileEntity) te);
		}
		// The result follows field_72995_K, the side flag the orc forge also checks.
		return ActionResultType.func_233537_a_(world.field_72995_K);
	}
}
