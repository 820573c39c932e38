// Stand-in for Minecraft's fluids.
package net.minecraft.fluid;

public class Fluids {
    /**
     * Each is a plain Fluid, unlike Minecraft's distinct fluid classes.
     */
    public static final Fluid field_204541_a = new Fluid();
    public static final Fluid field_204546_a = new Fluid();
    public static final Fluid field_204547_b = new Fluid();
}
