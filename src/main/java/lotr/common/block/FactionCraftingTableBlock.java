package lotr.common.block;

import net.minecraft.block.Block;

/**
 * A faction's crafting table: banner protection treats it as crafting.
 */
public class FactionCraftingTableBlock extends Block {
	public FactionCraftingTableBlock(Properties properties) {
		super(properties);
	}
}
