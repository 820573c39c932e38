// Stand-in for Minecraft's FenceGateBlock (only its type is checked by the mod).
package net.minecraft.block;

public class FenceGateBlock extends Block {
    public FenceGateBlock(Properties properties) {
        super(properties);
    }
}
