// Stand-in for Minecraft's RotatedPillarBlock (only its type and constructor are used by the mod).
package net.minecraft.block;

public class RotatedPillarBlock extends Block {
    public RotatedPillarBlock(Properties properties) {
        super(properties);
    }
}
