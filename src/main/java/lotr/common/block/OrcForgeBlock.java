package lotr.common.block;

import lotr.common.init.LOTRTileEntities;
import lotr.common.tileentity.OrcForgeTileEntity;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

/**
 * The orc forge: it holds an orc forge tile entity, whose menu opens when a player uses the block.
 */
public class OrcForgeBlock extends Block {
	public OrcForgeBlock(Properties properties) {
		super(properties);
	}

	@Override
	public boolean hasTileEntity(BlockState state) {
		return true;
	}

	@Override
	public TileEntity createTileEntity(BlockState state, IBlockReader world) {
		return LOTRTileEntities.ORC_FORGE.get().func_200968_a();
	}

	@Override
	public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
		// The server opens the menu; the client only swings the hand.
		if (world.field_72995_K) {
			return ActionResultType.SUCCESS;
		}
		// The cast to a server player holds because the client returned above.
		TileEntity forge = world.func_175625_s(pos);
		if (forge instanceof OrcForgeTileEntity) {
			NetworkHooks.openGui((ServerPlayerEntity) player, (OrcForgeTileEntity) forge);
		}
		// The server answers CONSUME whether or not a forge tile entity was found.
		return ActionResultType.CONSUME;
	}
}
