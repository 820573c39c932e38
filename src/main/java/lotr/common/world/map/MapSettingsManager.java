package lotr.common.world.map;

/**
 * Keeps the map each side has loaded; the server's map starts with no roads.
 */
public class MapSettingsManager {
	/**
	 * One instance per class loader, created on first use of this class.
	 */
	private static final MapSettingsManager SERVER_INSTANCE = new MapSettingsManager();

	private final MapSettings currentLoadedMap = new MapSettings();

	public static MapSettingsManager serverInstance() {
		return SERVER_INSTANCE;
	}

	public MapSettings getCurrentLoadedMap() {
		return currentLoadedMap;
	}
}
