/*
 * Block whose right-click routes the held item to its HookahTileEntity. Pipeweed leaves fill it, a
 * pocket match or flint and steel lights it, and anything else makes the player use it. The tile
 * entity reports through addPipeweed() and lit() whether the action took effect, and the item is
 * spent only when it did.
 */
package lotr.common.block;

import lotr.common.init.LOTRItems;
import lotr.common.init.LOTRTileEntities;
import lotr.common.item.PocketMatchItem;
import lotr.common.tileentity.HookahTileEntity;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.FlintAndSteelItem;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

/**
 * A hookah: pipeweed fills it, a match or a flint and steel lights it, and anything else in hand
 * smokes it. What it holds is kept by its tile entity.
 */
public class HookahBlock extends Block {
	public HookahBlock() {
		// Iron material, with hardness 1.0 and blast resistance 3.0.
		super(Properties.func_200945_a(Material.field_151573_f).func_200948_a(1.0F, 3.0F));
	}

	@Override
	public boolean hasTileEntity(BlockState state) {
		return true;
	}

	@Override
	public TileEntity createTileEntity(BlockState state, IBlockReader world) {
		return LOTRTileEntities.HOOKAH.get().func_200968_a();
	}

	@Override
	public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult target) {
		TileEntity te = world.func_175625_s(pos);
		// Without a hookah tile entity at this position, it falls back to the default block
		// behaviour.
		if (!(te instanceof HookahTileEntity)) {
			return super.func_225533_a_(state, world, pos, player, hand, target);
		}
		HookahTileEntity hookah = (HookahTileEntity) te;
		ItemStack heldItem = player.func_184586_b(hand);
		if (heldItem.func_77973_b() == LOTRItems.PIPEWEED_LEAF.get()) {
			// One leaf is taken only when the hookah accepts it.
			if (hookah.addPipeweed()) {
				heldItem.func_190918_g(1);
			}
		} else if (heldItem.func_77973_b() instanceof PocketMatchItem || heldItem.func_77973_b() instanceof FlintAndSteelItem) {
			// Lighting costs something only when it succeeds. A flint and steel loses 1
			// durability, playing the hand's break animation if it breaks, while a match is used
			// up.
			if (hookah.lit()) {
				if (heldItem.func_77973_b() instanceof FlintAndSteelItem) {
					heldItem.func_222118_a(1, player, p -> p.func_213334_d(hand));
				} else {
					heldItem.func_190918_g(1);
				}
			}
		} else {
			hookah.use(player);
		}
		// Returns SUCCESS even when the hookah refused the item.
		return ActionResultType.SUCCESS;
	}
}
