// Stand-in for Minecraft's AnvilBlock (only its type is checked by the mod).
package net.minecraft.block;

public class AnvilBlock extends Block {
    public AnvilBlock(Properties properties) {
        super(properties);
    }
}
