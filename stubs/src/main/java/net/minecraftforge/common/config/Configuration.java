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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraftforge.fml.common.FMLLog;

/**
 * The file format, as Forge writes it:
 *
 * <pre>
 * # Configuration file
 *
 * category {
 *     # comment
 *     B:key=true
 *     S:list &lt;
 *         one
 *         two
 *      &gt;
 * }
 * </pre>
 *
 * Types: B boolean, I integer, D double, S string. Nested categories get '.'-joined names.
 */
public class Configuration {
	public static final String CATEGORY_GENERAL = "general";
	public static final String NEW_LINE = System.getProperty("line.separator");
	private static final String INDENT = "    ";
	private static final Pattern PROPERTY = Pattern.compile("^([A-Za-z]):(\"[^\"]*\"|[^=<\"]+?)\\s*([=<])(.*)$");
	private static final Pattern PLAIN_NAME = Pattern.compile("[A-Za-z0-9._\\-]+");

	private final File file;
	private final Map<String, ConfigCategory> categories = new TreeMap<String, ConfigCategory>();
	private boolean changed = false;

	public Configuration(File file) {
		this.file = file;
		load();
	}

	public File getConfigFile() {
		return file;
	}

	/** Reads the file (if it exists), replacing what was read before. */
	public void load() {
		categories.clear();
		changed = false;
		if (file == null || !file.isFile())
			return;
		try (BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
			List<String> stack = new ArrayList<String>();
			String line;
			int lineNum = 0;
			while ((line = in.readLine()) != null) {
				lineNum++;
				String t = line.trim();
				if (t.isEmpty() || t.startsWith("#"))
					continue;
				if (t.equals("}")) {
					if (stack.isEmpty())
						FMLLog.warning("Config file %s: unmatched '}' at line %d", file.getName(), lineNum);
					else
						stack.remove(stack.size() - 1);
					continue;
				}
				if (t.endsWith("{")) {
					String name = unquote(t.substring(0, t.length() - 1).trim());
					String qualified = stack.isEmpty() ? name : stack.get(stack.size() - 1) + "." + name;
					stack.add(qualified);
					getCategory(qualified);
					continue;
				}
				Matcher m = PROPERTY.matcher(t);
				if (!m.matches()) {
					FMLLog.warning("Config file %s: unreadable line %d: %s", file.getName(), lineNum, t);
					continue;
				}
				Property.Type type = Property.Type.tryParse(Character.toUpperCase(m.group(1).charAt(0)));
				String name = unquote(m.group(2).trim());
				String category = stack.isEmpty() ? CATEGORY_GENERAL : stack.get(stack.size() - 1);
				Property prop;
				if (m.group(3).equals("<")) {
					List<String> items = new ArrayList<String>();
					String rest = m.group(4).trim();
					if (!rest.equals(">")) {
						String item;
						while ((item = in.readLine()) != null) {
							lineNum++;
							String it = item.trim();
							if (it.equals(">"))
								break;
							if (!it.isEmpty())
								items.add(it);
						}
					}
					prop = new Property(name, items.toArray(new String[items.size()]), type);
				} else {
					prop = new Property(name, m.group(4), type);
				}
				getCategory(category).put(name, prop);
			}
		} catch (IOException e) {
			FMLLog.log(org.apache.logging.log4j.Level.ERROR, e, "Error while loading config %s", file);
		}
	}

	/** Writes every category and property to the file. */
	public void save() {
		if (file == null)
			return;
		File parent = file.getAbsoluteFile().getParentFile();
		if (parent != null && !parent.exists())
			parent.mkdirs();
		try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			out.write("# Configuration file" + NEW_LINE + NEW_LINE);
			for (ConfigCategory cat : categories.values()) {
				String name = cat.getQualifiedName();
				int dot = name.lastIndexOf('.');
				if (dot >= 0 && categories.containsKey(name.substring(0, dot)))
					continue;// written inside its parent
				writeCategory(out, cat, name, 0);
				out.write(NEW_LINE);
			}
			changed = false;
			for (ConfigCategory cat : categories.values()) {
				for (Property p : cat.getValues().values())
					p.resetChangedState();
			}
		} catch (IOException e) {
			FMLLog.log(org.apache.logging.log4j.Level.ERROR, e, "Error while saving config %s", file);
		}
	}

	private void writeCategory(Writer out, ConfigCategory cat, String displayName, int depth) throws IOException {
		String pad = repeat(INDENT, depth);
		if (cat.getComment() != null) {
			out.write(pad + "####################" + NEW_LINE);
			for (String c : cat.getComment().split("\r?\n"))
				out.write(pad + "# " + c + NEW_LINE);
			out.write(pad + "####################" + NEW_LINE + NEW_LINE);
		}
		out.write(pad + quote(displayName) + " {" + NEW_LINE);
		String inner = pad + INDENT;
		boolean first = true;
		for (Property p : cat.getValues().values()) {
			if (!first && p.getComment() != null)
				out.write(NEW_LINE);
			first = false;
			if (p.getComment() != null) {
				for (String c : p.getComment().split("\r?\n"))
					out.write(inner + "# " + c + NEW_LINE);
			}
			String head = inner + p.getType().getID() + ":" + quote(p.getName());
			if (p.isList()) {
				out.write(head + " <" + NEW_LINE);
				for (String v : p.getStringList())
					out.write(inner + INDENT + v + NEW_LINE);
				out.write(inner + " >" + NEW_LINE);
			} else {
				out.write(head + "=" + p.getString() + NEW_LINE);
			}
		}
		String prefix = cat.getQualifiedName() + ".";
		for (ConfigCategory child : categories.values()) {
			String n = child.getQualifiedName();
			if (n.startsWith(prefix) && n.indexOf('.', prefix.length()) < 0) {
				out.write(NEW_LINE);
				writeCategory(out, child, n.substring(prefix.length()), depth + 1);
			}
		}
		out.write(pad + "}" + NEW_LINE);
	}

	private static String repeat(String s, int n) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < n; i++)
			sb.append(s);
		return sb.toString();
	}

	private static String quote(String name) {
		return PLAIN_NAME.matcher(name).matches() ? name : '"' + name + '"';
	}

	private static String unquote(String name) {
		if (name.length() >= 2 && name.startsWith("\"") && name.endsWith("\""))
			return name.substring(1, name.length() - 1);
		return name;
	}

	public boolean hasChanged() {
		if (changed)
			return true;
		for (ConfigCategory cat : categories.values()) {
			if (cat.hasChanged())
				return true;
		}
		return false;
	}

	public ConfigCategory getCategory(String category) {
		ConfigCategory cat = categories.get(category);
		if (cat == null) {
			cat = new ConfigCategory(category);
			categories.put(category, cat);
			changed = true;
		}
		return cat;
	}

	public boolean hasCategory(String category) {
		return categories.containsKey(category);
	}

	public boolean hasKey(String category, String key) {
		ConfigCategory cat = categories.get(category);
		return cat != null && cat.containsKey(key);
	}

	public Set<String> getCategoryNames() {
		return Collections.unmodifiableSet(categories.keySet());
	}

	public void setCategoryComment(String category, String comment) {
		getCategory(category).setComment(comment);
	}

	/**
	 * The property category/key: created with the default when absent; kept from the file when its
	 * value suits the type, otherwise reset to the default.
	 */
	public Property get(String category, String key, String defaultValue, String comment, Property.Type type) {
		ConfigCategory cat = getCategory(category);
		Property prop = cat.get(key);
		if (prop == null || prop.isList()) {
			prop = new Property(key, defaultValue, type);
			cat.put(key, prop);
			changed = true;
		} else {
			prop.setType(type);
			boolean valid;
			switch (type) {
			case BOOLEAN:
				valid = prop.isBooleanValue();
				break;
			case INTEGER:
				valid = prop.isIntValue();
				break;
			case DOUBLE:
				valid = prop.isDoubleValue();
				break;
			default:
				valid = prop.getString() != null;
			}
			if (!valid)
				prop.set(defaultValue);
		}
		prop.setDefaultValue(defaultValue);
		if (comment != null)
			prop.setComment(comment);
		return prop;
	}

	public Property get(String category, String key, String[] defaultValues, String comment, Property.Type type) {
		ConfigCategory cat = getCategory(category);
		Property prop = cat.get(key);
		if (prop == null || !prop.isList()) {
			prop = new Property(key, defaultValues, type);
			cat.put(key, prop);
			changed = true;
		} else {
			prop.setType(type);
		}
		prop.setDefaultValues(defaultValues);
		if (comment != null)
			prop.setComment(comment);
		return prop;
	}

	public Property get(String category, String key, boolean defaultValue) {
		return get(category, key, defaultValue, null);
	}

	public Property get(String category, String key, boolean defaultValue, String comment) {
		return get(category, key, Boolean.toString(defaultValue), comment, Property.Type.BOOLEAN);
	}

	public Property get(String category, String key, int defaultValue) {
		return get(category, key, defaultValue, null);
	}

	public Property get(String category, String key, int defaultValue, String comment) {
		return get(category, key, Integer.toString(defaultValue), comment, Property.Type.INTEGER);
	}

	public Property get(String category, String key, double defaultValue) {
		return get(category, key, defaultValue, null);
	}

	public Property get(String category, String key, double defaultValue, String comment) {
		return get(category, key, Double.toString(defaultValue), comment, Property.Type.DOUBLE);
	}

	public Property get(String category, String key, String defaultValue) {
		return get(category, key, defaultValue, (String) null);
	}

	public Property get(String category, String key, String defaultValue, String comment) {
		return get(category, key, defaultValue, comment, Property.Type.STRING);
	}

	public Property get(String category, String key, String[] defaultValues) {
		return get(category, key, defaultValues, null, Property.Type.STRING);
	}

	public Property get(String category, String key, String[] defaultValues, String comment) {
		return get(category, key, defaultValues, comment, Property.Type.STRING);
	}
}
