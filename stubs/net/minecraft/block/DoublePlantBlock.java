// Stand-in for Minecraft's two-block-tall plant.
package net.minecraft.block;

public class DoublePlantBlock extends Block {
    public DoublePlantBlock(Properties properties) {
        super(properties);
    }
}
