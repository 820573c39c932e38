package lotr.common.item;

import net.minecraft.item.Item;

/**
 * A drink served in a vessel; traders sell it at a cost per strength.
 */
public class VesselDrinkItem extends Item {
	public VesselDrinkItem(Properties properties) {
		super(properties);
	}
}
