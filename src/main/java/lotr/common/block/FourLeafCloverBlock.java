package lotr.common.block;

import net.minecraft.block.BlockState;
import net.minecraft.item.BlockItemUseContext;

/**
 * A clover whose space cannot be taken over when a block is placed into it from an item.
 */
public class FourLeafCloverBlock extends CloverBlock {
    public boolean func_196253_a(BlockState state, BlockItemUseContext useContext) {
        return false;
    }
}
