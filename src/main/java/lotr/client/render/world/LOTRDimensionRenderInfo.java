package lotr.client.render.world;

import net.minecraft.client.world.DimensionRenderInfo;

/**
 * Client-side look of the mod's dimensions: cloud height, whether there is ground, and the fog.
 */
public class LOTRDimensionRenderInfo extends DimensionRenderInfo {
	public LOTRDimensionRenderInfo(float cloudLevel, boolean hasGround, DimensionRenderInfo.FogType fogType) {
		super(cloudLevel, hasGround, fogType, false, false);
	}
}
