/*
 * Gives a map object's icon width and its whole-number world X and Z position.
 */
package lotr.common.world.map;

public interface SelectableMapObject {
	int getMapIconWidth();

	int getWorldX();

	int getWorldZ();
}
