package lotr.common.block;

import net.minecraft.block.Block;

/**
 * A slab cut from a log.
 */
public class LogSlabBlock extends LOTRSlabBlock {
	/**
	 * Adds nothing to a plain slab cut from the model block.
	 */
	public LogSlabBlock(Block modelBlock) {
		super(modelBlock);
	}
}
