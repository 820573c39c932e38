// Stand-in for Minecraft's block tags (the logs tag holds the vanilla logs named here).
package net.minecraft.tags;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;

public class BlockTags {
    public static final ITag<Block> field_200031_h = ITag.of(Blocks.field_196617_K, Blocks.field_196618_L, Blocks.field_196619_M);
}
