package lotr.common.block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.RotatedPillarBlock;

/**
 * A beam of rotten wood, placed along any axis.
 */
public class RottenWoodBeamBlock extends RotatedPillarBlock {
	/**
	 * Adds no behaviour of its own; the axis comes from the pillar block it extends.
	 */
	public RottenWoodBeamBlock(AbstractBlock.Properties properties) {
		super(properties);
	}
}
