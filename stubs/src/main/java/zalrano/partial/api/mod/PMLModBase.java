// Stand-in for PML's PMLModBase: a mod that a factory hands to the loader.
package zalrano.partial.api.mod;

public abstract class PMLModBase {
	/** Called once every factory has loaded its mods. */
	public abstract void init() throws Throwable;
}
