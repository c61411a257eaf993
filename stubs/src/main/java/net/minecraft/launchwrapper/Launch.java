// Stand-in for LaunchWrapper's net.minecraft.launchwrapper.Launch: holds the game's class loader.
package net.minecraft.launchwrapper;

import java.util.HashMap;
import java.util.Map;

public class Launch {
	/** The loader the game's classes come from (delegating to the loader of this class). */
	public static LaunchClassLoader classLoader = new LaunchClassLoader(new java.net.URL[0], Launch.class.getClassLoader());
}
