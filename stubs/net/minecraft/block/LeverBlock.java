// Stand-in for Minecraft's LeverBlock (only its type is checked by the mod).
package net.minecraft.block;

public class LeverBlock extends Block {
    public LeverBlock(Properties properties) {
        super(properties);
    }
}
