package lotr.common.world.map;

import java.util.ArrayList;
import java.util.List;

/**
 * The road points of a map, for asking how near a road runs to a place in the world.
 */
public class RoadPointCache {
	private final List<RoadPoint> points = new ArrayList<>();

	public void add(RoadPoint point) {
		points.add(point);
	}

	/**
	 * How close the nearest road point within range blocks of (x, z) is: 1 on the point, falling to
	 * 0 at the edge of the range; -1 when none is within range.
	 */
	public float getRoadCentreCloseness(int x, int z, int range) {
		float closeness = -1F;
		for (RoadPoint point : points) {
			// Scans every point on each call, so the cost grows with the number of points.
			double dx = point.getWorldX() - x;
			double dz = point.getWorldZ() - z;
			double distance = Math.sqrt(dx * dx + dz * dz);
			// Range must be positive. Example: range 10 with the nearest point 5 away gives 0.5,
			// and a point exactly 10 away gives 0.
			if (distance <= range) {
				closeness = Math.max(closeness, (float) (1D - distance / range));
			}
		}
		return closeness;
	}
}
