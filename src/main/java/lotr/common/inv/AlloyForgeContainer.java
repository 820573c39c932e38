package lotr.common.inv;

import lotr.common.init.LOTRContainers;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Inventory;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.IIntArray;
import net.minecraft.util.IntArray;

/**
 * The menu shared by the alloy forges.
 */
public class AlloyForgeContainer extends AbstractAlloyForgeContainer {
	public AlloyForgeContainer(int id, PlayerInventory playerInventory, IInventory forge, IIntArray forgeData) {
		super(LOTRContainers.ALLOY_FORGE.get(), id, playerInventory, forge, forgeData);
	}

	/** The client's copy: the buffer is not read, and the slots are filled as the server sends them. */
	public AlloyForgeContainer(int id, PlayerInventory playerInventory, PacketBuffer buffer) {
		// These sizes match the server: four forge slots, and data indices 0 to 3 read by the
		// menu.
		this(id, playerInventory, new Inventory(4), new IntArray(4));
	}
}
