// Stand-in for Forge 1.8.9's net.minecraftforge.common.config.ConfigCategory: a named group of properties in a configuration file.
package net.minecraftforge.common.config;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class ConfigCategory {
	private final String name;
	private String comment;
	private final Map<String, Property> properties = new TreeMap<String, Property>();

	public ConfigCategory(String name) {
		this.name = name;
	}

	/** The full name; nested categories are joined with '.'. */
	public String getQualifiedName() {
		return name;
	}

	public String getName() {
		int dot = name.lastIndexOf('.');
		return dot < 0 ? name : name.substring(dot + 1);
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public boolean containsKey(String key) {
		return properties.containsKey(key);
	}

	public Property get(String key) {
		return properties.get(key);
	}

	public Property put(String key, Property property) {
		return properties.put(key, property);
	}

	public Property remove(String key) {
		return properties.remove(key);
	}

	public Set<String> keySet() {
		return Collections.unmodifiableSet(properties.keySet());
	}

	public Map<String, Property> getValues() {
		return Collections.unmodifiableMap(properties);
	}

	public boolean hasChanged() {
		for (Property p : properties.values()) {
			if (p.hasChanged())
				return true;
		}
		return false;
	}
}
