// Stand-in for Minecraft's ray trace result: what a look or a flight hit.
package net.minecraft.util.math;

import net.minecraft.util.math.vector.Vector3d;

public abstract class RayTraceResult {
    public enum Type { MISS, BLOCK, ENTITY }

    protected final Vector3d field_216354_b;

    protected RayTraceResult(Vector3d hitVec) {
        this.field_216354_b = hitVec;
    }

    public Vector3d func_216347_e() {
        return field_216354_b;
    }

    public abstract Type func_216346_c();
}
