// Stand-in for Minecraft's fluid state.
package net.minecraft.fluid;

public class FluidState {
    private final Fluid fluid;

    FluidState(Fluid fluid) {
        this.fluid = fluid;
    }

    public Fluid func_206886_c() {
        return fluid;
    }

    /** isTagged: only water is tagged as water here. */
    public boolean func_206884_a(Object tag) {
        return "minecraft:water".equals(tag) && fluid == Fluids.field_204546_a;
    }

    public boolean func_206888_e() {
        return fluid == Fluids.field_204541_a;
    }
}
