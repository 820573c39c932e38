/*
 * Lets callers reach an open pouch's inventory and capacity, and reload it after pickups.
 */
package lotr.common.inv;

import net.minecraft.item.ItemStack;

public interface OpenPouchContainer {
	PouchInventory getPouchInventory();

	int getPouchCapacity();

	boolean isOpenPouch(ItemStack pouch);

	void reloadPouchFromPickup();
}
