// Stand-in for Minecraft 1.8.9's net.minecraft.client.resources.SimpleReloadableResourceManager:
// reads assets/<domain>/<path> from the class path and tells its listeners about reloads.
package net.minecraft.client.resources;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;

public class SimpleReloadableResourceManager implements IReloadableResourceManager {
	private final List<IResourceManagerReloadListener> reloadListeners = new ArrayList<IResourceManagerReloadListener>();
	private final ClassLoader loader;

	public SimpleReloadableResourceManager() {
		this(SimpleReloadableResourceManager.class.getClassLoader());
	}

	public SimpleReloadableResourceManager(ClassLoader loader) {
		this.loader = loader;
	}

	public IResource func_110536_a(ResourceLocation location) throws IOException {
		String path = "assets/" + location.func_110624_b() + "/" + location.func_110623_a();
		URL url = findResource(path);
		if (url == null) {
			throw new FileNotFoundException(location.toString());
		}
		return new SimpleResource(location, url);
	}

	private URL findResource(String path) {
		ClassLoader context = Thread.currentThread().getContextClassLoader();
		URL url = context == null ? null : context.getResource(path);
		if (url == null) {
			url = this.loader.getResource(path);
		}
		return url;
	}

	public void func_110542_a(IResourceManagerReloadListener listener) {
		synchronized (this.reloadListeners) {
			this.reloadListeners.add(listener);
		}
		listener.func_110549_a(this);
	}

	/** Tells every registered listener, in registration order, that the resources were reloaded. */
	public void reloadResources() {
		List<IResourceManagerReloadListener> listeners;
		synchronized (this.reloadListeners) {
			listeners = new ArrayList<IResourceManagerReloadListener>(this.reloadListeners);
		}
		for (IResourceManagerReloadListener listener : listeners) {
			listener.func_110549_a(this);
		}
	}
}
