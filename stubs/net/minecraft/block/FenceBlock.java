// Stand-in for Minecraft's FenceBlock (only its type and constructor are used by the mod).
package net.minecraft.block;

public class FenceBlock extends Block {
    public FenceBlock(Properties properties) {
        super(properties);
    }
}
