// Stand-in for PML's mod information provider: which named mods are loaded.
package zalrano.partial.api.providers;

import zalrano.partial.launch.PMLMain;

public class ModInfoProvider {
	public boolean isModPresent(String name) {
		return PMLMain.getNamedMod(name) != null;
	}
}
