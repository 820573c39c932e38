// Stand-in for Minecraft's ray trace query: a segment and what counts as a hit.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;

public class RayTraceContext {
    public enum BlockMode { COLLIDER, OUTLINE, VISUAL }

    public enum FluidMode { NONE, SOURCE_ONLY, ANY }

    private final Vector3d start;
    private final Vector3d end;

    /**
     * The block mode, fluid mode and entity are ignored here, unlike in the game.
     */
    public RayTraceContext(Vector3d start, Vector3d end, BlockMode blockMode, FluidMode fluidMode, Entity entity) {
        this.start = start;
        this.end = end;
    }

    public Vector3d func_222253_b() {
        return start;
    }

    public Vector3d func_222250_a() {
        return end;
    }
}
