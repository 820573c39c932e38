package lotr.common.world.map;

/**
 * A loaded map of Middle-earth: its roads.
 */
public class MapSettings {
	/**
	 * Each map owns one cache, created empty and never replaced.
	 */
	private final RoadPointCache roadPointCache = new RoadPointCache();

	public RoadPointCache getRoadPointCache() {
		return roadPointCache;
	}
}
