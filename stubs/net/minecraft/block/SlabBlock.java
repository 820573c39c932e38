// Stand-in for Minecraft's SlabBlock (only its type and constructor are used by the mod).
package net.minecraft.block;

public class SlabBlock extends Block {
    public SlabBlock(Properties properties) {
        super(properties);
    }
}
