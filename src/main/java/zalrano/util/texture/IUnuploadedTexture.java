/*
 * Texture type with one GL texture id, obtained from TextureUtil once when the interface is
 * initialized and shared by every implementation.
 */
package zalrano.util.texture;

import net.minecraft.client.renderer.texture.ITextureObject;
import net.minecraft.client.renderer.texture.TextureUtil;

public interface IUnuploadedTexture extends ITextureObject {
	public static final int sharedGlTextureId = TextureUtil.func_110996_a();
}
