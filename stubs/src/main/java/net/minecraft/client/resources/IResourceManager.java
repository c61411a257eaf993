// Stand-in for Minecraft 1.8.9's net.minecraft.client.resources.IResourceManager: finds assets by location.
package net.minecraft.client.resources;

import java.io.IOException;

import net.minecraft.util.ResourceLocation;

public interface IResourceManager {
	/** getResource: the asset assets/<domain>/<path>; FileNotFoundException when there is none. */
	IResource func_110536_a(ResourceLocation location) throws IOException;
}
