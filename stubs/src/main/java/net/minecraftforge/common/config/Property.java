// Stand-in for Forge 1.8.9's net.minecraftforge.common.config.Property: one typed value of a configuration file.
package net.minecraftforge.common.config;

public class Property {
	/** 'B' boolean, 'I' integer, 'D' double, 'S' string */
	char type;
	String value;
	boolean defaultValue;
	String comment;

	Property(char type, String value) {
		this.type = type;
		this.value = value;
	}

	boolean isBooleanValue() {
		return "true".equalsIgnoreCase(value) || "false".equalsIgnoreCase(value);
	}

	/** The value as a boolean, or the given default if it is not "true" or "false". */
	public boolean getBoolean(boolean _default) {
		return isBooleanValue() ? Boolean.parseBoolean(value) : _default;
	}

	/** The value as a boolean, falling back to this property's default. */
	public boolean getBoolean() {
		return getBoolean(defaultValue);
	}
}
