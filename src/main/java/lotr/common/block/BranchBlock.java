/*
 * A plain block with no behaviour of its own beyond the properties passed in.
 */
package lotr.common.block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;

/**
 * A thin wooden branch.
 */
public class BranchBlock extends Block {
	public BranchBlock(AbstractBlock.Properties properties) {
		super(properties);
	}
}
