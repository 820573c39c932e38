// Stand-in for Minecraft's CakeBlock (only its type is checked by the mod).
package net.minecraft.block;

public class CakeBlock extends Block {
    public CakeBlock(Properties properties) {
        super(properties);
    }
}
