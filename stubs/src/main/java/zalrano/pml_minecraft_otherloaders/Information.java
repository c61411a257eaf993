// Stand-in for PML's information for other loaders (Forge mods): which PML mods are active.
package zalrano.pml_minecraft_otherloaders;

import zalrano.partial.launch.PMLMain;

public final class Information {
	private Information() {}

	public static boolean wasNamedPMLModLoadedAndIsActive(String name) {
		return PMLMain.getNamedMod(name) != null;
	}
}
