// Stand-in for Minecraft's DaylightDetectorBlock (only its type is checked by the mod).
package net.minecraft.block;

public class DaylightDetectorBlock extends Block {
    public DaylightDetectorBlock(Properties properties) {
        super(properties);
    }
}
