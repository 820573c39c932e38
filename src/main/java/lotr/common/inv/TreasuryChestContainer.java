/*
 * Opens a four-row chest screen for treasury chests, defaulting to the treasury container type.
 */
package lotr.common.inv;

import lotr.common.init.LOTRContainers;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Inventory;
import net.minecraft.inventory.container.ChestContainer;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.network.PacketBuffer;

public class TreasuryChestContainer extends ChestContainer {
	public TreasuryChestContainer(int id, PlayerInventory player, IInventory inventory) {
		this(LOTRContainers.TREASURY_CHEST.get(), id, player, inventory);
	}
	
	public TreasuryChestContainer(ContainerType<?> type, int id, PlayerInventory player, IInventory inventory) {
		// Four rows of nine, so the backing inventory must hold at least 36 slots.
		super(type, id, player, inventory, 4);
	}
	
	public TreasuryChestContainer(int id, PlayerInventory playerInventory) {
		// Without a real inventory, a fresh empty 36-slot one fills the four rows.
		this(id, playerInventory, new Inventory(36));
	}
	
	public TreasuryChestContainer(int id, PlayerInventory playerInventory, PacketBuffer buffer) {
		this(id, playerInventory);
	}
}
