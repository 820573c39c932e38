// Stand-in for Minecraft's LecternBlock (only its type is checked by the mod).
package net.minecraft.block;

public class LecternBlock extends Block {
    public LecternBlock(Properties properties) {
        super(properties);
    }
}
