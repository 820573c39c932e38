package lotr.common.block;

import net.minecraft.block.Block;

/**
 * A placed drinking vessel: banner protection treats it as editable.
 */
public class VesselDrinkBlock extends Block {
	/**
	 * Adds no behaviour of its own; everything comes from the given properties.
	 */
	public VesselDrinkBlock(Properties properties) {
		super(properties);
	}
}
