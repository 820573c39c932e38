/*
 * Configures dimension rendering by passing fixed constructor arguments, including the normal fog
 * type, to its parent class.
 */
package lotr.client.render.world;

import net.minecraft.client.world.DimensionRenderInfo;

public class MiddleEarthDimensionRenderInfo extends LOTRDimensionRenderInfo {
    public MiddleEarthDimensionRenderInfo() {
        super(192F, true, DimensionRenderInfo.FogType.NORMAL);
    }
}
