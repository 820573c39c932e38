package lotr.common.block;

import net.minecraft.block.Block;

/**
 * A slab of thatch.
 */
public class ThatchSlabBlock extends LOTRSlabBlock {
	/**
	 * Adds nothing to a plain slab cut from the model block.
	 */
	public ThatchSlabBlock(Block modelBlock) {
		super(modelBlock);
	}
}
