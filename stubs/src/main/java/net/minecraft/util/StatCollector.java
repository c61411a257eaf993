// Stand-in for Minecraft 1.8.9's net.minecraft.util.StatCollector: translation through the StringTranslate language map
package net.minecraft.util;

public class StatCollector {
	/** translateToLocal */
	public static String func_74838_a(String key) {
		return StringTranslate.func_74808_a().func_74805_b(key);
	}

	/** translateToLocalFormatted */
	public static String func_74837_a(String key, Object... args) {
		return StringTranslate.func_74808_a().func_74803_a(key, args);
	}

}
