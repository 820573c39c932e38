package lotr.common.block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.FenceBlock;

/**
 * A light fence woven of wicker.
 */
public class WickerFenceBlock extends FenceBlock {
	/**
	 * Adds no behaviour of its own; everything comes from the given properties.
	 */
	public WickerFenceBlock(AbstractBlock.Properties properties) {
		super(properties);
	}
}
