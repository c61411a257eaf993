// Stand-in for PML's ObfuscationRegistrationAPI: obfuscation mods declare field names that stand for each other.
package zalrano.partial.api.providers;

import zalrano.partial.launch.PMLMain;

public class ObfuscationRegistrationAPI {
	public interface IObfuscationDenoter {
		/** A token for the field, for registerFieldRelation. */
		Object denoteField(String className, String fieldName);
	}

	private static final class DenotedField {
		final String className;
		final String fieldName;

		DenotedField(String className, String fieldName) {
			this.className = className;
			this.fieldName = fieldName;
		}
	}

	private final IObfuscationDenoter denoter = new IObfuscationDenoter() {
		@Override
		public Object denoteField(String className, String fieldName) {
			return new DenotedField(className, fieldName);
		}
	};

	public IObfuscationDenoter getDenoter() {
		return this.denoter;
	}

	/** A lookup of from that finds no such field tries to's name. */
	public void registerFieldRelation(Object from, Object to) {
		DenotedField a = (DenotedField) from;
		DenotedField b = (DenotedField) to;
		PMLMain.reflectHelper.relateField(a.className, a.fieldName, b.fieldName);
	}
}
