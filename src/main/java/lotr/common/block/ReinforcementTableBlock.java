/*
 * Crafting-table-style stone block that opens a reinforcement table menu. On the client side, a
 * right-click only reports success. On the server, it asks the block state for its container
 * provider, which builds a ReinforcementTableContainer bound to this world and position and titled
 * with CONTAINER_NAME.
 */
package lotr.common.block;

import lotr.common.inv.ReinforcementTableContainer;

import net.minecraft.block.BlockState;
import net.minecraft.block.CraftingTableBlock;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.inventory.container.SimpleNamedContainerProvider;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.IWorldPosCallable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class ReinforcementTableBlock extends CraftingTableBlock {
	public static final ITextComponent CONTAINER_NAME = new TranslationTextComponent("container.reinforcement_table");

	public ReinforcementTableBlock() {
		super(Properties.func_200949_a(Material.field_151576_e, MaterialColor.field_151665_m).func_226896_b_());
	}

	@Override
	public INamedContainerProvider func_220052_b(BlockState state, World worldIn, BlockPos pos) {
		// The lambda runs only when the menu actually opens, receiving the window id and the
		// player's inventory. It captures this world and position so the container knows which
		// table it belongs to.
		return new SimpleNamedContainerProvider((id, inventory, player) -> new ReinforcementTableContainer(id, inventory, IWorldPosCallable.func_221488_a(worldIn, pos)), CONTAINER_NAME);
	}

	@Override
	public ActionResultType func_225533_a_(BlockState blockState, World world, BlockPos blockPos, PlayerEntity player, Hand hand, BlockRayTraceResult blockRayTraceResult) {
		// The client returns SUCCESS without opening anything, because opening the menu is left to
		// the server branch.
		if(world.field_72995_K) {
			return ActionResultType.SUCCESS;
		}
		else {
			// The state's provider call comes back to the method above, so the menu built here is
			// the reinforcement container, not a vanilla crafting grid.
			player.func_213829_a(blockState.func_215699_b(world, blockPos));
			return ActionResultType.CONSUME;
		}
	}
}
