/*
 * Block item that burns in furnaces for 6000 ticks.
 */
package lotr.common.item;

import net.minecraft.block.Block;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class DurnorBlockItem extends BlockItem {

    public DurnorBlockItem(Block block, Item.Properties properties) {
        super(block, properties);
    }

	@Override
	public int getBurnTime(ItemStack itemStack) {
		return 6000; //ten times as much as durnor
	}
}
