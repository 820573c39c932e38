package lotr.common.block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.RotatedPillarBlock;

/**
 * A squared wooden beam, placed along any axis.
 */
public class WoodBeamBlock extends RotatedPillarBlock {
	/**
	 * Adds no behaviour of its own; the axis comes from the pillar block it extends.
	 */
	public WoodBeamBlock(AbstractBlock.Properties properties) {
		super(properties);
	}
}
