// Stand-in for Minecraft's client-side look of a dimension: cloud height, ground and fog type.
package net.minecraft.client.world;

public class DimensionRenderInfo {
    private final float cloudLevel;
    private final boolean hasGround;
    private final FogType fogType;

    public DimensionRenderInfo(float cloudLevel, boolean hasGround, FogType fogType, boolean forceBrightLightmap, boolean constantAmbientLight) {
        this.cloudLevel = cloudLevel;
        this.hasGround = hasGround;
        this.fogType = fogType;
    }

    public enum FogType { NONE, NORMAL, END }
}
