// Stand-in for Minecraft 1.8.9's net.minecraft.client.renderer.texture.ITextureObject: a texture the
// texture manager holds. No GL here: ids are plain numbers.
package net.minecraft.client.renderer.texture;

import java.io.IOException;

import net.minecraft.client.resources.IResourceManager;

public interface ITextureObject {
	/** setBlurMipmap */
	void func_174936_b(boolean blur, boolean mipmap);

	/** restoreLastBlurMipmap */
	void func_174935_a();

	/** loadTexture */
	void func_110551_a(IResourceManager resourceManager) throws IOException;

	/** getGlTextureId */
	int func_110552_b();
}
