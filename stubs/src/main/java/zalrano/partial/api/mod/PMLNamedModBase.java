// Stand-in for PML's PMLNamedModBase: a mod with a name that other mods can send messages to.
package zalrano.partial.api.mod;

import zalrano.partial.api.providers.mod.PMLModLoadAPI;
import zalrano.partial.launch.PMLMain;

public abstract class PMLNamedModBase extends PMLModBase {
	private final String name;

	public PMLNamedModBase(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

	public PMLModLoadAPI getModLoadAPI() {
		return PMLMain.getLoadAPI();
	}

	/** The answer of the named mod's interpretMessage, or null when no such mod is loaded. */
	public Object sendMessage(String modName, Object message) {
		PMLNamedModBase to = PMLMain.getNamedMod(modName);
		return to == null ? null : to.interpretMessage(this, message);
	}

	protected abstract Object interpretMessage(PMLNamedModBase fromMod, Object message);
}
