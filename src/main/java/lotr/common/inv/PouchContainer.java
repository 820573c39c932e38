package lotr.common.inv;

import lotr.common.init.LOTRContainers;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;

/**
 * The menu of an open pouch: its slots in rows of nine above the player's inventory.
 */
public class PouchContainer extends Container {
	public PouchContainer(int id, PlayerInventory playerInventory, PouchInventory pouch) {
		super(LOTRContainers.POUCH.get(), id);
		int capacity = pouch.func_70302_i_();
		for (int i = 0; i < capacity; ++i) {
			// Slots run in rows of nine from y 18, so slot 10 sits in the second row at x 26, y
			// 36.
			func_75146_a(new Slot(pouch, i, 8 + i % 9 * 18, 18 + i / 9 * 18));
		}
		// (capacity + 8) / 9 rounds the row count up. For example, 10 slots make 2 rows, so top is
		// 68 and the hotbar sits at 126.
		int top = 32 + (capacity + 8) / 9 * 18;
		for (int i = 0; i < 36; ++i) {
			func_75146_a(new Slot(playerInventory, (i + 9) % 36, 8 + i % 9 * 18, i < 27 ? top + i / 9 * 18 : top + 58));
		}
	}

	/** The client's copy: the server writes the pouch's capacity, and the slots are filled as it sends them. */
	public PouchContainer(int id, PlayerInventory playerInventory, PacketBuffer buffer) {
		// This capacity must equal the server's, or every player slot index after the pouch's
		// slots would shift.
		this(id, playerInventory, new PouchInventory(buffer.func_150792_a()));
	}

	@Override
	public boolean func_75145_c(PlayerEntity player) {
		return true;
	}

	@Override
	public ItemStack func_82846_b(PlayerEntity player, int index) {
		return ItemStack.field_190927_a;
	}
}
