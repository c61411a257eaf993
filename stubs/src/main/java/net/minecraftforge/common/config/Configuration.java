// Stand-in for Forge 1.8.9's net.minecraftforge.common.config.Configuration: reads and writes a Forge-style .cfg file.
package net.minecraftforge.common.config;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import org.apache.logging.log4j.Level;

import net.minecraftforge.fml.common.FMLLog;

/** The format: "category {", then lines "# comment" and "T:key=value" (T: B boolean, I, D, S), then "}". */
public class Configuration {
	private static final String NEW_LINE = System.getProperty("line.separator");

	private final File file;
	private final Map<String, Map<String, Property>> categories = new TreeMap<String, Map<String, Property>>();

	public Configuration(File file) {
		this.file = file;
		load();
	}

	/** Reads the file (if it exists), replacing what was read before. */
	public void load() {
		categories.clear();
		if (!file.isFile())
			return;
		try (BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
			String category = "general";
			for (String line; (line = in.readLine()) != null;) {
				line = line.trim();
				int eq = line.indexOf('=');
				if (line.endsWith("{"))
					category = line.substring(0, line.length() - 1).trim();
				else if (line.equals("}"))
					category = "general";
				else if (line.length() > 2 && line.charAt(1) == ':' && eq > 2)
					category(category).put(line.substring(2, eq).trim(), new Property(line.charAt(0), line.substring(eq + 1)));
			}
		} catch (IOException e) {
			FMLLog.log(Level.ERROR, e, "Error while loading config %s", file);
		}
	}

	/** Writes every category and property to the file. */
	public void save() {
		file.getAbsoluteFile().getParentFile().mkdirs();
		try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			out.write("# Configuration file" + NEW_LINE + NEW_LINE);
			for (Map.Entry<String, Map<String, Property>> cat : categories.entrySet()) {
				out.write(cat.getKey() + " {" + NEW_LINE);
				for (Map.Entry<String, Property> p : cat.getValue().entrySet()) {
					if (p.getValue().comment != null)
						out.write("    # " + p.getValue().comment + NEW_LINE);
					out.write("    " + p.getValue().type + ":" + p.getKey() + "=" + p.getValue().value + NEW_LINE);
				}
				out.write("}" + NEW_LINE + NEW_LINE);
			}
		} catch (IOException e) {
			FMLLog.log(Level.ERROR, e, "Error while saving config %s", file);
		}
	}

	private Map<String, Property> category(String name) {
		Map<String, Property> cat = categories.get(name);
		if (cat == null) {
			cat = new TreeMap<String, Property>();
			categories.put(name, cat);
		}
		return cat;
	}

	public Property get(String category, String key, boolean defaultValue) {
		return get(category, key, defaultValue, null);
	}

	/** The boolean property category/key: created with the default when absent; its value is reset to the default when it is not a boolean. */
	public Property get(String category, String key, boolean defaultValue, String comment) {
		Property prop = category(category).get(key);
		if (prop == null) {
			prop = new Property('B', Boolean.toString(defaultValue));
			category(category).put(key, prop);
		} else if (!prop.isBooleanValue()) {
			prop.value = Boolean.toString(defaultValue);
		}
		prop.type = 'B';
		prop.defaultValue = defaultValue;
		if (comment != null)
			prop.comment = comment;
		return prop;
	}
}
