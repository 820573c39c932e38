/*
 * Fuel item that burns for 600 ticks, a tenth of the block form.
 */
package lotr.common.item;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class DurnorItem extends Item {

    public DurnorItem(Item.Properties properties) {
        super(properties);
    }

	@Override
	public int getBurnTime(ItemStack itemStack) {
		return 600;
	}

}
