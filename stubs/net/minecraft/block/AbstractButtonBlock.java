// Stand-in for Minecraft's AbstractButtonBlock (only its type is checked by the mod).
package net.minecraft.block;

public class AbstractButtonBlock extends Block {
    public AbstractButtonBlock(Properties properties) {
        super(properties);
    }
}
