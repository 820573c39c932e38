package lotr.common;

import java.util.Arrays;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The mod's log. Messages take their arguments in either "{}" or "%s" places; a throwable given
 * last is logged with its stack trace.
 */
public class LOTRLog {
	private static final Logger LOGGER = LogManager.getLogger("lotr");

	public static void info(String message, Object... args) {
		log(Level.INFO, message, args);
	}

	public static void warn(String message, Object... args) {
		log(Level.WARN, message, args);
	}

	public static void error(String message, Object... args) {
		log(Level.ERROR, message, args);
	}

	private static void log(Level level, String message, Object... args) {
		// A throwable given last is taken out of the format arguments and handed to log4j, which
		// prints its stack trace.
		Throwable thrown = args.length > 0 && args[args.length - 1] instanceof Throwable ? (Throwable) args[args.length - 1] : null;
		Object[] values = thrown == null ? args : Arrays.copyOf(args, args.length - 1);
		// "{}" becomes "%s", so ("got {} of %s", 3, 5) gives "got 3 of 5". A literal percent sign
		// must be written "%%".
		LOGGER.log(level, String.format(message.replace("{}", "%s"), values), thrown);
	}
}
