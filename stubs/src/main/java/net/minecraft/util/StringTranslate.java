// Stand-in for Minecraft 1.8.9's net.minecraft.util.StringTranslate: the server's language map, with Forge's parseLangFile/inject additions
package net.minecraft.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StringTranslate {
	private final Map<String, String> languageList = new ConcurrentHashMap<String, String>();
	private long lastUpdateTimeInMilliseconds;

	/** English texts of the keys the game's own messages use (a lang file loaded later may replace them). */
	private static final String[] DEFAULTS = {
		"commands.generic.exception", "An unknown error occurred while attempting to perform this command",
		"commands.generic.permission", "You do not have permission to use this command",
		"commands.generic.syntax", "Invalid command syntax",
		"commands.generic.player.notFound", "That player cannot be found",
		"commands.generic.notFound", "Unknown command. Try /help for a list of commands",
		"commands.generic.num.invalid", "'%s' is not a valid number",
		"commands.generic.num.tooSmall", "The number you have entered (%d) is too small, it must be at least %d",
		"commands.generic.num.tooBig", "The number you have entered (%d) is too big, it must be at most %d",
		"commands.generic.boolean.invalid", "'%s' is not true or false",
		"commands.generic.usage", "Usage: %s",
		"commands.time.usage", "/time <set|add|query> <value>",
		"commands.time.added", "Added %d to the time",
		"commands.time.set", "Set the time to %d",
		"commands.time.query", "Time is %d",
		"commands.weather.usage", "/weather <clear/rain/thunder> [duration in seconds]",
		"commands.weather.clear", "Changing to clear weather",
		"commands.weather.rain", "Changing to rainy weather",
		"commands.weather.thunder", "Changing to rain and thunder",
		"commands.gamerule.usage", "/gamerule <rule name> [value]",
		"commands.gamerule.success", "Game rule has been updated",
		"commands.gamerule.norule", "No game rule called '%s' is available",
		"commands.op.usage", "/op <player>",
		"commands.op.success", "Opped %s",
		"commands.deop.usage", "/deop <player>",
		"commands.deop.success", "De-opped %s",
		"commands.say.usage", "/say <message ...>",
		"commands.help.usage", "/help [page|command name]",
		"commands.save.usage", "/save-all", "commands.save.start", "Saving...", "commands.save.success", "Saved the world",
		"chat.type.announcement", "[%s] %s",
		"multiplayer.player.joined", "%s joined the game",
		"multiplayer.player.left", "%s left the game",
		"death.attack.generic", "%1$s died",
		"death.attack.player", "%1$s was slain by %2$s",
		"death.attack.magic", "%1$s was killed by magic",
		"death.attack.indirectMagic", "%1$s was killed by %2$s using magic",
		"death.attack.explosion", "%1$s blew up",
		"death.attack.explosion.player", "%1$s was blown up by %2$s",
		"death.attack.outOfWorld", "%1$s fell out of the world",
		"death.attack.lightningBolt", "%1$s was struck by lightning",
	};

	private static final StringTranslate instance = new StringTranslate();

	public StringTranslate() {
		// The game's constructor starts with an empty map and fills it only from the lang file,
		// but this stub adds these built-in English texts first, so their keys resolve even when
		// that resource is absent.
		for (int i = 0; i < DEFAULTS.length; i += 2) this.languageList.put(DEFAULTS[i], DEFAULTS[i + 1]);
		InputStream in = StringTranslate.class.getResourceAsStream("/assets/minecraft/lang/en_US.lang");
		if (in != null) {
			try {
				inject(this, in);
			} finally {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/** getInstance */
	static StringTranslate func_74808_a() {
		return instance;
	}

	/** Forge: reads key=value lines (# comments and blank lines skipped) into a map. */
	public static Map<String, String> parseLangFile(InputStream in) {
		Map<String, String> table = new HashMap<String, String>();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
			String line;
			while ((line = reader.readLine()) != null) {
				if (line.isEmpty() || line.charAt(0) == '#') continue;
				int eq = line.indexOf('=');
				// A line that starts with '=' is skipped here, while the game stores it under an
				// empty key.
				if (eq <= 0) continue;
				String key = line.substring(0, eq);
				String value = line.substring(eq + 1);
				table.put(key, value.replaceAll("%(\\d+\\$)?[\\d.]*[df]", "%$1s"));
			}
		} catch (IOException e) {
			// what was read stays
		}
		return table;
	}

	/** Forge: adds the key=value lines of the stream to the server language map. */
	public static void inject(InputStream in) {
		inject(instance, in);
	}

	private static void inject(StringTranslate into, InputStream in) {
		Map<String, String> table = parseLangFile(in);
		into.languageList.putAll(table);
		into.lastUpdateTimeInMilliseconds = System.currentTimeMillis();
	}

	/** Forge: adds entries to the server language map. */
	public static void replaceWith(Map<String, String> table) {
		// Only adds entries, while the game's replaceWith clears the map first and so drops keys
		// that are not in the table.
		instance.languageList.putAll(table);
		instance.lastUpdateTimeInMilliseconds = System.currentTimeMillis();
	}

	/** translateKey */
	public synchronized String func_74805_b(String key) {
		String v = languageList.get(key);
		return v == null ? key : v;
	}

	/** translateKeyFormat */
	public synchronized String func_74803_a(String key, Object... args) {
		String v = func_74805_b(key);
		try {
			return String.format(v, args);
		} catch (IllegalFormatException e) {
			return "Format error: " + v;
		}
	}

}
