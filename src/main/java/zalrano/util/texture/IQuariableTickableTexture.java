package zalrano.util.texture;

import java.awt.image.BufferedImage;

import net.minecraft.client.renderer.texture.ITickableTextureObject;

/**
 * Tickable texture that also reports ticks since its pixels or size last changed, and exposes its
 * current frame.
 */
public interface IQuariableTickableTexture extends ITickableTextureObject {
	/**Allows for flagging when the image was most recently changed*/
	public long ticksSinceLastChange();
	/**allows for flagging when the image most recently changed sizes, as well*/
	public long ticksSinceSizeChange();
	
	/**In theory, an ItemStack should be able to simply call this function for single images to do whatever they want*/
	public BufferedImage getCurrentImage();
}
