/*
 * Gives a road point's position as doubles in both map and world coordinates.
 */
package lotr.common.world.map;

public interface RoadPoint {
	double getMapX();

	double getMapZ();

	double getWorldX();

	double getWorldZ();
}
