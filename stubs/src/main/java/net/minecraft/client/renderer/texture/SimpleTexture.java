// Stand-in for Minecraft 1.8.9's net.minecraft.client.renderer.texture.SimpleTexture: a texture read
// from one image asset; its size is kept, its pixels go nowhere (no GL).
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

/**
 * Unlike the game's class, which uploads the image's pixels to a GL texture, this stub only keeps
 * the image size and a numbered id.
 */
public class SimpleTexture extends AbstractTexture {
	/** textureLocation */
	protected final ResourceLocation field_110568_b;
	private int width;
	private int height;

	public SimpleTexture(ResourceLocation textureResourceLocation) {
		this.field_110568_b = textureResourceLocation;
	}

	public void func_110551_a(IResourceManager resourceManager) throws IOException {
		this.func_147631_c();
		InputStream in = resourceManager.func_110536_a(this.field_110568_b).func_110527_b();
		try {
			BufferedImage image = ImageIO.read(in);
			if (image == null) {
				throw new IOException("Not an image: " + this.field_110568_b);
			}
			this.width = image.getWidth();
			this.height = image.getHeight();
		} finally {
			in.close();
		}
		this.func_110552_b();
	}

	public int getWidth() {
		return this.width;
	}

	public int getHeight() {
		return this.height;
	}
}
