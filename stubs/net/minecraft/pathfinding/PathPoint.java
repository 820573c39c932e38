// Stand-in for Minecraft's path point.
package net.minecraft.pathfinding;

/**
 * Holds only coordinates and compares by identity, unlike Minecraft's PathPoint, whose equals
 * checks them.
 */
public class PathPoint {
    public final int field_75839_a;
    public final int field_75837_b;
    public final int field_75838_c;

    public PathPoint(int x, int y, int z) {
        field_75839_a = x;
        field_75837_b = y;
        field_75838_c = z;
    }
}
