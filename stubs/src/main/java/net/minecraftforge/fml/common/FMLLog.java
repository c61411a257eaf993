// Stand-in for Forge 1.8.9's net.minecraftforge.fml.common.FMLLog: formatted logging through the FML logger.
package net.minecraftforge.fml.common;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.Logger;

public class FMLLog {
	public static Logger getLogger() {
		return FMLCommonHandler.instance().getFMLLogger();
	}

	public static void log(Level level, String format, Object... data) {
		Logger logger = getLogger();
		// Skips String.format when the level is disabled, unlike Forge, which always formats and
		// so throws on a bad pattern.
		if (logger.isEnabled(level))
			logger.log(level, String.format(format, data));
	}

	public static void log(Level level, Throwable ex, String format, Object... data) {
		Logger logger = getLogger();
		if (logger.isEnabled(level))
			logger.log(level, String.format(format, data), ex);
	}

	public static void severe(String format, Object... data) {
		log(Level.ERROR, format, data);
	}

	public static void warning(String format, Object... data) {
		log(Level.WARN, format, data);
	}

	public static void info(String format, Object... data) {
		log(Level.INFO, format, data);
	}

	public static void fine(String format, Object... data) {
		log(Level.DEBUG, format, data);
	}

	public static void finer(String format, Object... data) {
		log(Level.TRACE, format, data);
	}
}
