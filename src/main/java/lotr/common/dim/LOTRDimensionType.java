package lotr.common.dim;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.DimensionType;

/**
 * The type of the mod's dimensions, built by the mod rather than read from data: its effects id is
 * the dimension's own "lotr" id.
 */
public class LOTRDimensionType extends DimensionType {
	public LOTRDimensionType(ResourceLocation effects) {
		// Only the effects id varies between the mod's dimensions; the 256 is fixed for all of
		// them.
		super(256, effects);
	}
}
