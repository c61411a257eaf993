// Stand-in for PML's WrappedException: a throwable carried through a hook chain.
package zalrano.partial;

public class WrappedException extends Exception {
	private static final long serialVersionUID = 1L;

	public WrappedException(Throwable cause) {
		super(cause);
	}
}
