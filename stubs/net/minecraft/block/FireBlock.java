// Stand-in for Minecraft's FireBlock (only its type is checked by the mod).
package net.minecraft.block;

public class FireBlock extends Block {
    public FireBlock(Properties properties) {
        super(properties);
    }
}
