// Stand-in for Minecraft 1.8.9's net.minecraft.util.StringTranslate: the server's language map
// (key=value lines), with Forge's parseLangFile/inject additions.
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
	private static final StringTranslate instance = new StringTranslate();
	private final Map<String, String> languageList = new ConcurrentHashMap<String, String>();
	private long lastUpdateTimeInMilliseconds;

	public StringTranslate() {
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

	/** isKeyTranslated */
	public synchronized boolean func_94520_b(String key) {
		return languageList.containsKey(key);
	}

	/** getLastUpdateTimeInMilliseconds */
	public long func_150510_c() {
		return lastUpdateTimeInMilliseconds;
	}
}
