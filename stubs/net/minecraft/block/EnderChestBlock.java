// Stand-in for Minecraft's EnderChestBlock (only its type is checked by the mod).
package net.minecraft.block;

public class EnderChestBlock extends Block {
    public EnderChestBlock(Properties properties) {
        super(properties);
    }
}
