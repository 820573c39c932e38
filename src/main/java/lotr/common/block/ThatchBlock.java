/*
 * A plain block whose behaviour comes only from the properties given.
 */
package lotr.common.block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;

/**
 * A block of thatch.
 */
public class ThatchBlock extends Block {
	public ThatchBlock(AbstractBlock.Properties properties) {
		super(properties);
	}
}
