package lotr.common.config;

import java.util.function.Supplier;

/**
 * The mod's settings, with their defaults.
 */
public class LOTRConfig {
	public static final ServerConfig SERVER = new ServerConfig();
	public static final ClientConfig CLIENT = new ClientConfig();

	public static class ClientConfig {
		/** Whether female orcs are drawn with the slim arms model; off by default. */
		public final Setting<Boolean> orcWomenUseAlexModelStyle = new Setting<>(false);
	}

	public static class ServerConfig {
		/** Whether protection banners protect their area; on by default. */
		public final Setting<Boolean> enableBannerProtection = new Setting<>(true);
	}

	/**
	 * A fixed value: get() returns the default given at construction, and nothing here changes it.
	 */
	public static class Setting<T> implements Supplier<T> {
		private final T value;

		/**
		 * Only code in this package can make settings.
		 */
		Setting(T defaultValue) {
			this.value = defaultValue;
		}

		@Override
		public T get() {
			return value;
		}
	}
}
