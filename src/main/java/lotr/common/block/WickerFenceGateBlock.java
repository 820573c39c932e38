/*
 * A fence gate with no behaviour of its own beyond FenceGateBlock and the properties given.
 */
package lotr.common.block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.FenceGateBlock;

/**
 * A gate woven of wicker.
 */
public class WickerFenceGateBlock extends FenceGateBlock {
	public WickerFenceGateBlock(AbstractBlock.Properties properties) {
		super(properties);
	}
}
