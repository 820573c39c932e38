package lotr.common.inv;

import lotr.common.init.LOTRContainers;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.CraftResultInventory;
import net.minecraft.inventory.Inventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;

/**
 * The menu of a faction's crafting table: a three-by-three crafting grid and its result slot above
 * the player's inventory.
 */
public class FactionCraftingContainer extends Container {
	public FactionCraftingContainer(int id, PlayerInventory playerInventory) {
		super(LOTRContainers.FACTION_CRAFTING.get(), id);
		Inventory grid = new Inventory(9);
		func_75146_a(new Slot(new CraftResultInventory(), 0, 124, 35) {
			@Override
			public boolean func_75214_a(ItemStack stack) {
				return false;
			}
		});
		for (int i = 0; i < 9; ++i) {
			func_75146_a(new Slot(grid, i, 30 + i % 3 * 18, 17 + i / 3 * 18));
		}
		for (int i = 0; i < 36; ++i) {
			func_75146_a(new Slot(playerInventory, (i + 9) % 36, 8 + i % 9 * 18, i < 27 ? 84 + i / 9 * 18 : 142));
		}
	}

	/** The client's copy: the buffer is not read. */
	public FactionCraftingContainer(int id, PlayerInventory playerInventory, PacketBuffer buffer) {
		this(id, playerInventory);
	}

	@Override
	public boolean func_75145_c(PlayerEntity player) {
		return true;
	}
}
