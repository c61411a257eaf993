// Stand-in for Forge 1.8.9's net.minecraftforge.fml.common.registry.LanguageRegistry: translations added by mods and found in their language files.
package net.minecraftforge.fml.common.registry;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import net.minecraftforge.fml.common.FMLLog;
import net.minecraftforge.fml.relauncher.Side;

import zalrano.partial.hook.Hooks;

public class LanguageRegistry {
	private static final LanguageRegistry INSTANCE = new LanguageRegistry();

	/** A language file inside a mod: group 1 the asset domain, group 2 the language, e.g. assets/foo/lang/en_US.lang. */
	public static final Pattern assetENUSLang = Pattern.compile("assets/(.*)/lang/(?:.+/|)([\\w_-]+).lang");

	/** language -> key -> text */
	private final Map<String, Map<String, String>> modLanguageData = new HashMap<String, Map<String, String>>();

	public static LanguageRegistry instance() {
		return INSTANCE;
	}

	public synchronized void addStringLocalization(String key, String lang, String value) {
		table(lang).put(key, value);
	}

	private Map<String, String> table(String lang) {
		Map<String, String> table = modLanguageData.get(lang);
		if (table == null) {
			table = new HashMap<String, String>();
			modLanguageData.put(lang, table);
		}
		return table;
	}

	/** Adds the strings of a parsed language file. */
	public synchronized void injectLanguage(String language, Map<String, String> parsedLangFile) {
		table(language).putAll(parsedLangFile);
	}

	/** Puts the added strings into a client language table: en_US first, then the given language over it. */
	public synchronized void loadLanguageTable(Map<String, String> field, String lang) {
		Map<String, String> en = modLanguageData.get("en_US");
		if (en != null)
			field.putAll(en);
		if (!"en_US".equals(lang)) {
			Map<String, String> other = modLanguageData.get(lang);
			if (other != null)
				field.putAll(other);
		}
	}

	/** Loads the language files of a mod source: a folder or a jar/zip. */
	public void loadLanguagesFor(File source, Side side) {
		if (source == null || !source.exists())
			return;
		try {
			if (source.isDirectory())
				searchDirForLanguages(source, "", side);
			else
				searchZipForLanguages(source, side);
		} catch (Exception e) {
			FMLLog.log(org.apache.logging.log4j.Level.ERROR, e, "Error while loading the language files of %s", source);
		}
	}

	/** Hook point: the mods' language edits scan the zip. */
	public void searchZipForLanguages(final File source, final Side side) {
		Hooks.run(this, "net.minecraftforge.fml.common.registry.LanguageRegistry", "searchZipForLanguages", "(Ljava/io/File;Lnet/minecraftforge/fml/relauncher/Side;)V", () -> null, source, side);
	}

	/** Hook point: the mods' language edits walk the folder. */
	public void searchDirForLanguages(final File source, final String path, final Side side) {
		Hooks.run(this, "net.minecraftforge.fml.common.registry.LanguageRegistry", "searchDirForLanguages", "(Ljava/io/File;Ljava/lang/String;Lnet/minecraftforge/fml/relauncher/Side;)V", () -> null, source, path, side);
	}

	/** Forgets every added string (a new start in the same process). */
	public synchronized void reset() {
		modLanguageData.clear();
	}
}
