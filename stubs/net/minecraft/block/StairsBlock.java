// Stand-in for Minecraft's StairsBlock: the full block it is shaped from.
package net.minecraft.block;

import java.util.function.Supplier;

public class StairsBlock extends Block {
    private final Supplier<BlockState> modelState;

    public StairsBlock(Supplier<BlockState> modelState, Properties properties) {
        super(properties);
        this.modelState = modelState;
    }
}
