package zalrano.seasons.donator;

import java.awt.Color;
import java.util.List;

import zalrano.util.texture.IQuariableTickableTexture;

/**
 * Scarf texture layered from the given scarf textures. The base class wraps the list read-only.
 */
public class DonatorScarfTexture extends AnimatedLayeredTextureBase {
	public DonatorScarfTexture(List<IQuariableTickableTexture> scarfTextures, Color backBorder) {
		super(scarfTextures, backBorder);
	}
	
	@Override
	protected void regenerate() {
		//TODO complete regenerate for donator scarf
	}
	@Override
	protected void update(List<IQuariableTickableTexture> updating) {
		//TODO complete check for masked elements and only fill them
	}
}
