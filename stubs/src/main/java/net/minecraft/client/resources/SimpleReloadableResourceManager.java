// Stand-in for Minecraft 1.8.9's net.minecraft.client.resources.SimpleReloadableResourceManager:
// reads assets/<domain>/<path> from the folder packs in resourcepacks/ (all of them on), then from the
// class path, and tells its listeners about reloads.
package net.minecraft.client.resources;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import net.minecraft.util.ResourceLocation;

public class SimpleReloadableResourceManager implements IReloadableResourceManager {
	private final List<IResourceManagerReloadListener> reloadListeners = new ArrayList<IResourceManagerReloadListener>();
	private final ClassLoader loader = SimpleReloadableResourceManager.class.getClassLoader();
	private final File packs;

	public SimpleReloadableResourceManager(File packs) {
		this.packs = packs;
	}

	public IResource func_110536_a(ResourceLocation location) throws IOException {
		String path = "assets/" + location.func_110624_b() + "/" + location.func_110623_a();
		URL url = findResource(path);
		if (url == null) {
			throw new FileNotFoundException(location.toString());
		}
		return new SimpleResource(location, url);
	}

	private URL findResource(String path) throws IOException {
		File[] folders = this.packs.listFiles();
		if (folders != null) {
			// Every folder under the packs directory is searched, in name order, ahead of the
			// class path; the real manager searches only the resource packs it has been given.
			Arrays.sort(folders);
			for (File pack : folders)
				if (new File(pack, path).isFile())
					return new File(pack, path).toURI().toURL();
		}
		ClassLoader context = Thread.currentThread().getContextClassLoader();
		URL url = context == null ? null : context.getResource(path);
		if (url == null) {
			url = this.loader.getResource(path);
		}
		return url;
	}

	/** getResourceDomains: the folder names under assets/ on the class path. */
	public Set<String> func_135055_a() {
		// Domains come from scanning assets/ on the class path here, while the real manager
		// reports the domains of the packs added to it.
		Set<String> domains = new TreeSet<String>();
		ClassLoader context = Thread.currentThread().getContextClassLoader();
		addDomains(context == null ? this.loader : context, domains);
		if (context != null && context != this.loader) {
			addDomains(this.loader, domains);
		}
		return domains;
	}

	private static void addDomains(ClassLoader loader, Set<String> domains) {
		try {
			Enumeration<URL> roots = loader.getResources("assets/");
			while (roots.hasMoreElements()) {
				URL root = roots.nextElement();
				if ("file".equals(root.getProtocol())) {
					String[] names = new File(root.toURI()).list();
					if (names != null) {
						for (String name : names) {
							if (new File(new File(root.toURI()), name).isDirectory()) {
								domains.add(name);
							}
						}
					}
				} else if ("jar".equals(root.getProtocol())) {
					URLConnection connection = root.openConnection();
					if (connection instanceof JarURLConnection) {
						JarFile jar = ((JarURLConnection) connection).getJarFile();
						Enumeration<JarEntry> entries = jar.entries();
						while (entries.hasMoreElements()) {
							String name = entries.nextElement().getName();
							if (name.startsWith("assets/")) {
								int slash = name.indexOf('/', 7);
								if (slash > 7) {
									domains.add(name.substring(7, slash));
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			// an unreadable class path entry has no domains
		}
	}

	public void func_110542_a(IResourceManagerReloadListener listener) {
		synchronized (this.reloadListeners) {
			this.reloadListeners.add(listener);
		}
		listener.func_110549_a(this);
	}

	/** Tells every registered listener, in registration order, that the resources were reloaded. */
	public void reloadResources() {
		// Unlike the real reloadResources, which takes the new pack list, this one takes no packs
		// and only calls the listeners.
		List<IResourceManagerReloadListener> listeners;
		synchronized (this.reloadListeners) {
			listeners = new ArrayList<IResourceManagerReloadListener>(this.reloadListeners);
		}
		for (IResourceManagerReloadListener listener : listeners) {
			listener.func_110549_a(this);
		}
	}
}
