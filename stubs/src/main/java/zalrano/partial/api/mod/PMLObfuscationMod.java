// Stand-in for PML's PMLObfuscationMod: a named mod that declares name relations for reflection.
package zalrano.partial.api.mod;

public abstract class PMLObfuscationMod extends PMLNamedModBase {
	public PMLObfuscationMod(String name) {
		super(name);
	}

	@Override
	public abstract void init() throws Throwable;

	/** Called after every mod's init. */
	public abstract void postinit();
}
