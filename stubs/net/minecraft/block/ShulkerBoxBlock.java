// Stand-in for Minecraft's ShulkerBoxBlock (only its type is checked).
package net.minecraft.block;

public class ShulkerBoxBlock extends Block {
    public ShulkerBoxBlock(Properties properties) {
        super(properties);
    }
}
