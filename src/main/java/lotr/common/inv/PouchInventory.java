package lotr.common.inv;

import net.minecraft.inventory.Inventory;

/**
 * The items carried in a pouch.
 */
public class PouchInventory extends Inventory {
	public PouchInventory(int capacity) {
		// Capacity is the slot count; the pouch menu lays the slots out in rows of nine.
		super(capacity);
	}
}
