// Stand-in for Minecraft 1.8.9's net.minecraft.client.renderer.texture.TextureUtil: texture ids are
// handed out as plain numbers; uploads to the graphics card are no-ops.
package net.minecraft.client.renderer.texture;

import java.util.concurrent.atomic.AtomicInteger;

public class TextureUtil {
	private static final AtomicInteger nextTextureId = new AtomicInteger(1);

	/** glGenTextures */
	public static int func_110996_a() {
		return nextTextureId.getAndIncrement();
	}

	/** uploadTextureMipmap: no graphics card here, nothing to upload. */
	public static void func_147955_a(int[][] data, int width, int height, int originX, int originY, boolean linear, boolean clamp) {
	}
}
