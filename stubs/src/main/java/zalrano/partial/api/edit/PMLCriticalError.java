// Stand-in for PML's PMLCriticalError: an unrecoverable mod failure.
package zalrano.partial.api.edit;

public class PMLCriticalError extends Error {
	private static final long serialVersionUID = 1L;

	public PMLCriticalError(String message) {
		super(message);
	}
}
