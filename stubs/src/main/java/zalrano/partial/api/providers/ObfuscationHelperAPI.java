// Stand-in for PML's ObfuscationHelperAPI: only its lookup failure is used.
package zalrano.partial.api.providers;

public final class ObfuscationHelperAPI {
	private ObfuscationHelperAPI() {}

	/** A class, field or method could not be resolved by the given name. */
	public static class ObfuscationException extends Exception {
		private static final long serialVersionUID = 1L;

		public ObfuscationException(String message, Throwable cause) {
			super(message, cause);
		}
	}
}
