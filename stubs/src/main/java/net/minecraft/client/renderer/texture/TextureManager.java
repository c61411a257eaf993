// Stand-in for Minecraft 1.8.9's net.minecraft.client.renderer.texture.TextureManager: holds the
// textures by location, ticks the tickable ones every client tick and reloads them with the
// resources. Binding loads the texture on first use (no GL).
package net.minecraft.client.renderer.texture;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.IResourceManagerReloadListener;
import net.minecraft.util.ResourceLocation;

public class TextureManager implements ITickable, IResourceManagerReloadListener {
	private final Map<ResourceLocation, ITextureObject> mapTextureObjects = new LinkedHashMap<ResourceLocation, ITextureObject>();
	private final List<ITickable> listTickables = new ArrayList<ITickable>();
	private final IResourceManager theResourceManager;
	private ResourceLocation bound;

	public TextureManager(IResourceManager resourceManager) {
		this.theResourceManager = resourceManager;
	}

	/** bindTexture: loads the texture on first use. */
	public void func_110577_a(ResourceLocation resource) {
		ITextureObject texture;
		synchronized (this) {
			texture = this.mapTextureObjects.get(resource);
			this.bound = resource;
		}
		if (texture == null) {
			texture = new SimpleTexture(resource);
			this.func_110579_a(resource, texture);
		}
	}

	/** loadTickableTexture */
	public boolean func_110580_a(ResourceLocation location, ITickableTextureObject texture) {
		if (this.func_110579_a(location, texture)) {
			synchronized (this) {
				this.listTickables.add(texture);
			}
			return true;
		}
		return false;
	}

	/** loadTexture: false (and a missing-texture note) when the texture cannot load. */
	public boolean func_110579_a(ResourceLocation location, ITextureObject texture) {
		boolean ok = true;
		try {
			texture.func_110551_a(this.theResourceManager);
		} catch (IOException e) {
			System.err.println("Failed to load texture: " + location + " (" + e + ")");
			ok = false;
		}
		synchronized (this) {
			this.mapTextureObjects.put(location, texture);
		}
		return ok;
	}

	/** The texture bound last. */
	public synchronized ResourceLocation getBound() {
		return this.bound;
	}

	/** getTexture */
	public synchronized ITextureObject func_110581_b(ResourceLocation location) {
		return this.mapTextureObjects.get(location);
	}

	public void func_110550_d() {
		List<ITickable> tickables;
		synchronized (this) {
			tickables = new ArrayList<ITickable>(this.listTickables);
		}
		for (ITickable each : tickables) {
			each.func_110550_d();
		}
	}

	public void func_110549_a(IResourceManager resourceManager) {
		List<Map.Entry<ResourceLocation, ITextureObject>> all;
		synchronized (this) {
			all = new ArrayList<Map.Entry<ResourceLocation, ITextureObject>>(this.mapTextureObjects.entrySet());
		}
		for (Map.Entry<ResourceLocation, ITextureObject> each : all) {
			this.func_110579_a(each.getKey(), each.getValue());
		}
	}
}
