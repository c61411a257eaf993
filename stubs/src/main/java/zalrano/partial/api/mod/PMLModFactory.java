// Stand-in for PML's PMLModFactory: the entry class of a PML mod; gives the loader its mods.
package zalrano.partial.api.mod;

import zalrano.partial.api.providers.mod.PMLModFactoryLoadAPI;
import zalrano.partial.launch.PMLMain;

public abstract class PMLModFactory {
	public abstract void init();

	public abstract PMLModBase[] loadMod();

	public PMLModFactoryLoadAPI getModLoadAPI() {
		return PMLMain.getLoadAPI();
	}
}
