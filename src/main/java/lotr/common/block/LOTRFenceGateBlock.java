package lotr.common.block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.FenceGateBlock;

/**
 * A fence gate of the mod's woods; it burns as fuel like a plank.
 */
public class LOTRFenceGateBlock extends FenceGateBlock {
	/**
	 * Adds no behaviour of its own; everything comes from the given properties.
	 */
	public LOTRFenceGateBlock(AbstractBlock.Properties properties) {
		super(properties);
	}
}
