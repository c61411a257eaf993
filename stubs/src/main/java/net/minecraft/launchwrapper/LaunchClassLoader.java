// Stand-in for LaunchWrapper's net.minecraft.launchwrapper.LaunchClassLoader: the class loader the game runs in
package net.minecraft.launchwrapper;

import java.net.URL;
import java.net.URLClassLoader;

public class LaunchClassLoader extends URLClassLoader {
	public LaunchClassLoader(URL[] sources, ClassLoader parent) {
		super(sources, parent);
	}
}
