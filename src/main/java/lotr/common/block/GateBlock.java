package lotr.common.block;

import net.minecraft.block.Block;

/**
 * A gate: banner protection treats it as a door.
 */
public class GateBlock extends Block {
	/**
	 * Adds no behaviour of its own; everything comes from the given properties.
	 */
	public GateBlock(Properties properties) {
		super(properties);
	}
}
