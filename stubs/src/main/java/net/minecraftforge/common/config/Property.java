// Stand-in for Forge 1.8.9's net.minecraftforge.common.config.Property: one typed value of a configuration file.
package net.minecraftforge.common.config;

public class Property {
	public enum Type {
		STRING('S'), INTEGER('I'), BOOLEAN('B'), DOUBLE('D');

		private final char id;

		private Type(char id) {
			this.id = id;
		}

		public char getID() {
			return id;
		}

		public static Type tryParse(char id) {
			for (Type t : values()) {
				if (t.id == id)
					return t;
			}
			return STRING;
		}
	}

	private final String name;
	private String value;
	private String defaultValue;
	private String[] values;
	private String[] defaultValues;
	private final boolean isList;
	private Type type;
	public String comment;
	private boolean changed = false;

	public Property(String name, String value, Type type) {
		this.name = name;
		this.value = value;
		this.defaultValue = value;
		this.type = type;
		this.isList = false;
	}

	public Property(String name, String[] values, Type type) {
		this.name = name;
		this.values = values.clone();
		this.defaultValues = values.clone();
		this.value = "";
		this.defaultValue = "";
		this.type = type;
		this.isList = true;
	}

	public String getName() {
		return name;
	}

	public Type getType() {
		return type;
	}

	void setType(Type type) {
		this.type = type;
	}

	public boolean isList() {
		return isList;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getDefault() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public void setDefaultValues(String[] defaultValues) {
		this.defaultValues = defaultValues.clone();
	}

	public String[] getDefaults() {
		return defaultValues == null ? new String[0] : defaultValues.clone();
	}

	public boolean hasChanged() {
		return changed;
	}

	void resetChangedState() {
		changed = false;
	}

	public String getString() {
		return value;
	}

	public String[] getStringList() {
		return values == null ? new String[0] : values.clone();
	}

	public boolean isBooleanValue() {
		return "true".equalsIgnoreCase(value) || "false".equalsIgnoreCase(value);
	}

	public boolean isIntValue() {
		try {
			Integer.parseInt(value);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public boolean isDoubleValue() {
		try {
			Double.parseDouble(value);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/** The value as a boolean, or the given default if it is not "true" or "false". */
	public boolean getBoolean(boolean _default) {
		return isBooleanValue() ? Boolean.parseBoolean(value) : _default;
	}

	/** The value as a boolean, falling back to this property's default. */
	public boolean getBoolean() {
		return getBoolean(Boolean.parseBoolean(defaultValue));
	}

	public int getInt(int _default) {
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			return _default;
		}
	}

	public int getInt() {
		int def;
		try {
			def = Integer.parseInt(defaultValue);
		} catch (NumberFormatException e) {
			def = 0;
		}
		return getInt(def);
	}

	public double getDouble(double _default) {
		try {
			return Double.parseDouble(value);
		} catch (NumberFormatException e) {
			return _default;
		}
	}

	public double getDouble() {
		double def;
		try {
			def = Double.parseDouble(defaultValue);
		} catch (NumberFormatException e) {
			def = 0;
		}
		return getDouble(def);
	}

	public void set(String value) {
		if (this.value == null ? value != null : !this.value.equals(value))
			changed = true;
		this.value = value;
	}

	public void set(String[] values) {
		if (!java.util.Arrays.equals(this.values, values))
			changed = true;
		this.values = values.clone();
	}

	public void set(boolean value) {
		set(Boolean.toString(value));
	}

	public void set(int value) {
		set(Integer.toString(value));
	}

	public void set(double value) {
		set(Double.toString(value));
	}

	/** Sets the value read from a file without marking a change. */
	void setFromFile(String value) {
		this.value = value;
	}

	void setFromFile(String[] values) {
		this.values = values.clone();
	}

	@Override
	public String toString() {
		return isList ? java.util.Arrays.toString(values) : value;
	}
}
