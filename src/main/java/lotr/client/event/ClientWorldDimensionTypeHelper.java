/*
 * A client world whose dimension type sits in the lotr namespace but is not a LOTRDimensionType
 * gets field_234921_x_ replaced by the type LOTRDimensions dispatches for that world's dimension
 * id. Other worlds are left unchanged.
 */
package lotr.client.event;

import lotr.common.dim.LOTRDimensionType;
import lotr.common.init.LOTRDimensions;

import net.minecraft.client.world.ClientWorld;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.DimensionType;

public class ClientWorldDimensionTypeHelper {
    public static void fixDimensionType(ClientWorld world) {
        DimensionType type = world.func_230315_m_();
        if ("lotr".equals(type.func_242725_p().func_110624_b()) && !(type instanceof LOTRDimensionType)) {
            ResourceLocation dimensionId = world.func_234923_W_().func_240901_a_();
            world.field_234921_x_ = LOTRDimensions.dispatchModDimensionType(dimensionId);
        }
    }
}
