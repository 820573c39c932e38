package lotr.common.block;

import lotr.common.inv.FactionCraftingContainer;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.container.SimpleNamedContainerProvider;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.IWorldPosCallable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;

/**
 * A faction's crafting table: using it opens its crafting menu; banner protection treats it as
 * crafting.
 */
public class FactionCraftingTableBlock extends Block {
	public FactionCraftingTableBlock(Properties properties) {
		super(properties);
	}

	@Override
	public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
		// The server opens the menu, bound to the table's place; the client only swings the hand.
		if (world.field_72995_K) {
			return ActionResultType.SUCCESS;
		}
		// The menu is bound to this world and position, and its title is this block's name.
		player.func_213829_a(new SimpleNamedContainerProvider((id, inventory, p) -> new FactionCraftingContainer(id, inventory, IWorldPosCallable.func_221488_a(world, pos)), func_235333_g_()));
		// CONSUME marks the use as handled on the server. The client has already returned SUCCESS.
		return ActionResultType.CONSUME;
	}
}
