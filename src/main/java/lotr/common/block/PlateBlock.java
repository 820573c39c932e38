package lotr.common.block;

import net.minecraft.block.Block;

/**
 * A plate that holds food: banner protection treats it as editable.
 */
public class PlateBlock extends Block {
	/**
	 * Adds no behaviour of its own; everything comes from the given properties.
	 */
	public PlateBlock(Properties properties) {
		super(properties);
	}
}
