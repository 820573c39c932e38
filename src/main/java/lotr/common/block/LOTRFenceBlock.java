package lotr.common.block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.FenceBlock;

/**
 * A wooden fence of the mod's woods; it burns as fuel like a plank.
 */
public class LOTRFenceBlock extends FenceBlock {
	/**
	 * Adds no behaviour of its own; everything comes from the given properties.
	 */
	public LOTRFenceBlock(AbstractBlock.Properties properties) {
		super(properties);
	}
}
