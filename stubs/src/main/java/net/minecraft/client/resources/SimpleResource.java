// Stand-in for Minecraft 1.8.9's net.minecraft.client.resources.SimpleResource: an asset read from a URL.
package net.minecraft.client.resources;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import net.minecraft.util.ResourceLocation;

public class SimpleResource implements IResource {
	private final ResourceLocation location;
	private final URL url;

	public SimpleResource(ResourceLocation location, URL url) {
		this.location = location;
		this.url = url;
	}

	public ResourceLocation func_177241_a() {
		return this.location;
	}

	public InputStream func_110527_b() {
		try {
			// This stub opens a new stream on each call, while the real class returns the stream
			// it was built with.
			return this.url.openStream();
		} catch (IOException e) {
			throw new RuntimeException("Cannot open " + this.location, e);
		}
	}
}
