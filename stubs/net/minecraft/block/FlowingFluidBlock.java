// Stand-in for Minecraft's fluid block (water, lava): it holds its fluid.
package net.minecraft.block;

import net.minecraft.fluid.Fluid;
import net.minecraft.fluid.FluidState;

public class FlowingFluidBlock extends Block {
    private final Fluid fluid;

    public FlowingFluidBlock(Fluid fluid, AbstractBlock.Properties properties) {
        super(properties);
        this.fluid = fluid;
    }

    @Override
    public FluidState func_204507_t(BlockState state) {
        return fluid.func_207188_f();
    }
}
