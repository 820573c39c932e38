package lotr.common.block;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;

/**
 * Reeds growing at the water's edge; dried reeds are the same plant that no longer grows.
 */
public class ReedsBlock extends Block {
	/**
	 * False for dried reeds, which are otherwise the same block.
	 */
	private final boolean canGrow;

	public ReedsBlock(boolean canGrow) {
		super(Properties.func_200945_a(Material.field_151585_k).func_200942_a().func_200943_b(0.0F).func_200947_a(SoundType.field_185850_c));
		this.canGrow = canGrow;
	}

	public boolean canGrow() {
		return canGrow;
	}
}
