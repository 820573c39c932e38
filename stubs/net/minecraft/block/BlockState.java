// Stand-in for Minecraft's block state.
package net.minecraft.block;

public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public Block func_177230_c() {
        return block;
    }
}
