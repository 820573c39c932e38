/*
 * Stairs built from modelBlock, passed as a lazily called method reference and used to build their
 * properties.
 */
package lotr.common.block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.StairsBlock;

/**
 * Stairs of thatch.
 */
public class ThatchStairsBlock extends StairsBlock {
	public ThatchStairsBlock(Block modelBlock) {
		super(modelBlock::func_176223_P, AbstractBlock.Properties.func_200950_a(modelBlock));
	}
}
