package lotr.common.block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.SlabBlock;

/**
 * A slab cut from a full block, whose properties it takes.
 */
public class LOTRSlabBlock extends SlabBlock {
	private final Block modelBlock;

	public LOTRSlabBlock(Block modelBlock) {
		// Copies the model block's properties, so hardness, sound and the like match it.
		super(AbstractBlock.Properties.func_200950_a(modelBlock));
		this.modelBlock = modelBlock;
	}

	public Block getModelBlock() {
		return modelBlock;
	}
}
