// Stand-in for Forge 1.8.9's net.minecraftforge.fml.common.registry.LanguageRegistry: translations added by mods and found in their language files.
package net.minecraftforge.fml.common.registry;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import net.minecraft.util.StringTranslate;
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

	/** Injects every entry of the zip that matches assetENUSLang; en_US also goes to the server's translator. */
	public void searchZipForLanguages(final File source, final Side side) {
		Hooks.run(this, "net.minecraftforge.fml.common.registry.LanguageRegistry", "searchZipForLanguages", "(Ljava/io/File;Lnet/minecraftforge/fml/relauncher/Side;)V", () -> {
			List<String> added = new ArrayList<String>();
			try (ZipFile zf = new ZipFile(source)) {
				for (ZipEntry ze : Collections.list(zf.entries())) {
					Matcher matcher = assetENUSLang.matcher(ze.getName());
					if (!matcher.matches())
						continue;
					String lang = matcher.group(2);
					if (!added.contains(lang))
						added.add(lang);
					try (InputStream in = zf.getInputStream(ze)) {
						injectLanguage(lang, StringTranslate.parseLangFile(in));
					}
					if ("en_US".equals(lang) && side == Side.SERVER) {
						try (InputStream in = zf.getInputStream(ze)) {
							StringTranslate.inject(in);
						}
					}
				}
			}
			if (!added.isEmpty())
				FMLLog.fine("Found translations in %s [%s]", source.getName(), String.join(", ", added));
			return null;
		}, source, side);
	}

	/** Walks the folder; every file whose path (relative, '/'-separated) matches assetENUSLang is injected. */
	public void searchDirForLanguages(final File source, final String path, final Side side) {
		Hooks.run(this, "net.minecraftforge.fml.common.registry.LanguageRegistry", "searchDirForLanguages", "(Ljava/io/File;Ljava/lang/String;Lnet/minecraftforge/fml/relauncher/Side;)V", () -> {
			File[] files = source.listFiles();
			if (files == null)
				return null;
			for (File file : files) {
				String currPath = path + file.getName();
				if (file.isDirectory()) {
					searchDirForLanguages(file, currPath + '/', side);
					continue;
				}
				Matcher matcher = assetENUSLang.matcher(currPath);
				if (matcher.matches()) {
					String lang = matcher.group(2);
					FMLLog.fine("Injecting found translation assets for lang %s at %s into language system", lang, currPath);
					try (InputStream in = new FileInputStream(file)) {
						injectLanguage(lang, StringTranslate.parseLangFile(in));
					}
					if ("en_US".equals(lang) && side == Side.SERVER) {
						try (InputStream in = new FileInputStream(file)) {
							StringTranslate.inject(in);
						}
					}
				}
			}
			return null;
		}, source, path, side);
	}

	/** Forgets every added string (a new start in the same process). */
	public synchronized void reset() {
		modLanguageData.clear();
	}
}
