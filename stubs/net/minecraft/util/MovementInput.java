// Stand-in for Minecraft's movement input: what the keys ask the client player to do.
package net.minecraft.util;

public class MovementInput {
    /** jump */
    public boolean field_78901_c;
}
