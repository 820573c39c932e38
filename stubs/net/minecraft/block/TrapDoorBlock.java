// Stand-in for Minecraft's TrapDoorBlock (only its type is checked by the mod).
package net.minecraft.block;

public class TrapDoorBlock extends Block {
    public TrapDoorBlock(Properties properties) {
        super(properties);
    }
}
