/*
 * Names each vessel a drink can be served in and produces its empty item on demand; byName turns a
 * stored name back into a constant.
 */
package lotr.common.item;

import java.util.function.Supplier;

import lotr.common.init.LOTRItems;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;

/**
 * The vessels a drink can be served in, each with its empty item.
 */
public enum VesselType {
	/**
	 * A supplier, so the registered item is looked up only when createEmpty runs, not when the
	 * enum is loaded.
	 */
	WOODEN_MUG(() -> LOTRItems.WOODEN_MUG.get()),
	BOTTLE(() -> Items.field_151069_bo);

	private final Supplier<Item> emptyItem;

	VesselType(Supplier<Item> emptyItem) {
		this.emptyItem = emptyItem;
	}

	public ItemStack createEmpty() {
		return new ItemStack(emptyItem.get());
	}

	static VesselType byName(String name) {
		for (VesselType v : values()) {
			if (v.name().equalsIgnoreCase(name)) return v;
		}
		// Matching ignores case, so "bottle" gives BOTTLE; any name that matches no constant falls
		// back to WOODEN_MUG.
		return WOODEN_MUG;
	}
}
