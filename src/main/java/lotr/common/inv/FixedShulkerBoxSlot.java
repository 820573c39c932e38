package lotr.common.inv;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.ShulkerBoxSlot;

/**
 * The shulker box slot the mod puts in place of the vanilla one; being a subclass, it is not
 * replaced again.
 */
public class FixedShulkerBoxSlot extends ShulkerBoxSlot {
	public FixedShulkerBoxSlot(IInventory inventory, int index, int x, int y) {
		// Placement and index pass unchanged to the vanilla slot.
		super(inventory, index, x, y);
	}
}
