// Stand-in for Forge 1.7.10's cpw.mods.fml.relauncher.Side: the two sides of the game.
package cpw.mods.fml.relauncher;

public enum Side {
	CLIENT, SERVER;

	public boolean isServer() {
		return this == SERVER;
	}

	public boolean isClient() {
		return this == CLIENT;
	}
}
