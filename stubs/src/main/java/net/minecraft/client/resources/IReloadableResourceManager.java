// Stand-in for Minecraft 1.8.9's net.minecraft.client.resources.IReloadableResourceManager.
package net.minecraft.client.resources;

public interface IReloadableResourceManager extends IResourceManager {
	/** registerReloadListener: the listener is called once at once, and again on every reload. */
	void func_110542_a(IResourceManagerReloadListener listener);
}
