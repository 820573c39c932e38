/*
 * Stairs take modelBlock twice, as a lazily called method reference and to build their properties.
 */
package lotr.common.block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.StairsBlock;

/**
 * Stairs cut from a log.
 */
public class LogStairsBlock extends StairsBlock {
	public LogStairsBlock(Block modelBlock) {
		super(modelBlock::func_176223_P, AbstractBlock.Properties.func_200950_a(modelBlock));
	}
}
