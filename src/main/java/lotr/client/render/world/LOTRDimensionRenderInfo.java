package lotr.client.render.world;

import net.minecraft.client.world.DimensionRenderInfo;
import net.minecraft.util.math.vector.Vector3d;

/**
 * Client-side look of the mod's dimensions: cloud height, whether there is ground, and the fog.
 */
public class LOTRDimensionRenderInfo extends DimensionRenderInfo {
	public LOTRDimensionRenderInfo(float cloudLevel, boolean hasGround, DimensionRenderInfo.FogType fogType) {
		// The two trailing flags are passed as false for every dimension.
		super(cloudLevel, hasGround, fogType, false, false);
	}

	@Override
	public Vector3d func_230494_a_(Vector3d fogColor, float brightness) {
		// The fog colour is only scaled by brightness. Brightness 0.5 halves each channel.
		return fogColor.func_186678_a(brightness);
	}

	@Override
	public boolean func_230493_a_(int x, int z) {
		// False for every column, so no position gets the close, thick fog.
		return false;
	}
}
