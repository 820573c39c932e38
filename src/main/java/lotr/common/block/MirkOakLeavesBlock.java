package lotr.common.block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;

/**
 * Leaves of the mirk oak; tree decorators grow extra leaves hanging below them.
 */
public class MirkOakLeavesBlock extends Block {
	/**
	 * Adds no behaviour of its own; everything comes from the given properties.
	 */
	public MirkOakLeavesBlock(AbstractBlock.Properties properties) {
		super(properties);
	}
}
