package lotr.common.inv;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIntArray;

/**
 * The menu of an alloy forge: its ingredient, alloy, fuel and result slots above the player's
 * inventory, and the forge's burn and cook progress, tracked so that the client's copy follows it.
 */
public abstract class AbstractAlloyForgeContainer extends Container {
	private final IInventory forge;
	private final IIntArray forgeData;

	protected AbstractAlloyForgeContainer(ContainerType<?> type, int id, PlayerInventory playerInventory, IInventory forge, IIntArray forgeData) {
		super(type, id);
		this.forge = forge;
		this.forgeData = forgeData;
		// Forge slots 0 to 2 stack in a column at x 56 and take menu indices 0 to 2; the result
		// slot becomes index 3.
		func_75146_a(new Slot(forge, 0, 56, 17));
		func_75146_a(new Slot(forge, 1, 56, 35));
		func_75146_a(new Slot(forge, 2, 56, 53));
		// Slot 3 is the result; its override answers false for every stack offered to it.
		func_75146_a(new Slot(forge, 3, 116, 35) {
			@Override
			public boolean func_75214_a(ItemStack stack) {
				return false;
			}
		});
		// Main inventory rows use player indices 9 to 35, as j + i * 9 + 9. For example, i = 2 and
		// j = 8 give index 35 at x 152, y 120.
		for (int i = 0; i < 3; ++i) {
			for (int j = 0; j < 9; ++j) {
				func_75146_a(new Slot(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
			}
		}
		// The hotbar uses player indices 0 to 8 on one row at y 142, below the main rows.
		for (int k = 0; k < 9; ++k) {
			func_75146_a(new Slot(playerInventory, k, 8 + k * 18, 142));
		}
		func_216961_a(forgeData);
	}

	@Override
	public boolean func_75145_c(PlayerEntity player) {
		return forge.func_70300_a(player);
	}

	@Override
	public ItemStack func_82846_b(PlayerEntity player, int index) {
		return ItemStack.field_190927_a;
	}

	public boolean isBurning() {
		// A value above zero at data index 0 means fuel is burning.
		return forgeData.func_221476_a(0) > 0;
	}

	/** Cooking progress scaled to the arrow's width in pixels. */
	public int getCookProgressionScaled(int width) {
		// Index 3 holds the full cook time and index 2 the time so far. A total of zero gives 0
		// instead of dividing by zero. Progress 100 of 200 at width 24 gives 12.
		int total = forgeData.func_221476_a(3);
		return total == 0 ? 0 : forgeData.func_221476_a(2) * width / total;
	}
}
