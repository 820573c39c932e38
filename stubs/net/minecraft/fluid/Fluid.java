// Stand-in for Minecraft's fluid.
package net.minecraft.fluid;

import net.minecraft.world.IWorldReader;

public class Fluid {
    private final FluidState still = new FluidState(this);

    public FluidState func_207188_f() {
        return still;
    }

    public FluidState func_207204_a(boolean falling) {
        return still;
    }

    /** getTickRate */
    public int func_205569_a(IWorldReader world) {
        // Fixed at 5; Minecraft's rate differs by fluid.
        return 5;
    }
}
