// Stand-in for Minecraft's client-side look of a dimension: cloud height, ground and fog type, registered by the effects id of a dimension type.
package net.minecraft.client.world;

public abstract class DimensionRenderInfo {
    /** EFFECTS: the render info of each effects id. */
    public static final java.util.Map<net.minecraft.util.ResourceLocation, DimensionRenderInfo> field_239208_a_ = new java.util.HashMap<>();

    private final float cloudLevel;
    private final boolean hasGround;
    private final FogType fogType;

    /**
     * The last two flags are dropped here, unlike Minecraft, which keeps them.
     */
    public DimensionRenderInfo(float cloudLevel, boolean hasGround, FogType fogType, boolean forceBrightLightmap, boolean constantAmbientLight) {
        this.cloudLevel = cloudLevel;
        this.hasGround = hasGround;
        this.fogType = fogType;
    }

    /** forType: the render info registered for the type's effects id. */
    public static DimensionRenderInfo func_243495_a(net.minecraft.world.DimensionType type) {
        return field_239208_a_.get(type.func_242725_p());
    }

    /** getBrightnessDependentFogColor: the fog colour at the given sky brightness. */
    public abstract net.minecraft.util.math.vector.Vector3d func_230494_a_(net.minecraft.util.math.vector.Vector3d fogColor, float brightness);

    /** isFoggyAt: whether the fog thickens at the given block column. */
    public abstract boolean func_230493_a_(int x, int z);

    public enum FogType { NONE, NORMAL, END }
}
