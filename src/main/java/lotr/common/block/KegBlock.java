package lotr.common.block;

import net.minecraft.block.Block;

/**
 * A keg of drink: banner protection treats it as editable.
 */
public class KegBlock extends Block {
	/**
	 * Adds no behaviour of its own; everything comes from the given properties.
	 */
	public KegBlock(Properties properties) {
		super(properties);
	}
}
