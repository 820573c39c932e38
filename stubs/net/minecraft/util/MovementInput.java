// Stand-in for Minecraft's movement input: what the keys ask the client player to do (forward, back, left, right, jump, sneak).
package net.minecraft.util;

public class MovementInput {
    public boolean field_187255_c;
    public boolean field_187256_d;
    public boolean field_187257_e;
    public boolean field_187258_f;
    /** jump */
    public boolean field_78901_c;
    /** sneaking */
    public boolean field_228350_h_;
}
