// Stand-in for Minecraft's JukeboxBlock (only its type is checked by the mod).
package net.minecraft.block;

public class JukeboxBlock extends Block {
    public JukeboxBlock(Properties properties) {
        super(properties);
    }
}
