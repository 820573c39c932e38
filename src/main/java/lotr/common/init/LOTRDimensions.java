package lotr.common.init;

import lotr.common.dim.LOTRDimensionType;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.DimensionType;

/**
 * The mod's dimensions and their types.
 */
public class LOTRDimensions {
	public static final ResourceLocation MIDDLE_EARTH_ID = new ResourceLocation("lotr", "middle_earth");
	public static final LOTRDimensionType MIDDLE_EARTH_TYPE = new LOTRDimensionType(MIDDLE_EARTH_ID);

	/** The mod's own type for the dimension with this id. */
	public static DimensionType dispatchModDimensionType(ResourceLocation dimensionId) {
		// Compares with equals, so any location "lotr:middle_earth" matches, not only this
		// instance. A null id is false here.
		if (MIDDLE_EARTH_ID.equals(dimensionId)) {
			return MIDDLE_EARTH_TYPE;
		}
		// Any other id, null included, throws rather than falling back to a default type.
		throw new IllegalArgumentException("Not a dimension of the mod: " + dimensionId);
	}
}
