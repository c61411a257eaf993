// Stand-in for Minecraft 1.8.9's net.minecraft.client.gui.Gui: base of the screens' drawing helpers.
// There is no GL here: text is not drawn, and a textured quad is remembered as the last one drawn.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;

public class Gui {
	/** A drawn quad: the texture bound for it, its place and size, and the colour's alpha. */
	public static final class Drawn {
		public final ResourceLocation texture;
		public final int x, y, width, height;
		public final float alpha;

		Drawn(ResourceLocation texture, int x, int y, int width, int height, float alpha) {
			this.texture = texture;
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
			this.alpha = alpha;
		}
	}

	/** The quad drawn last, or null. */
	public static volatile Drawn lastDrawn;

	/** drawCenteredString */
	public void func_73732_a(FontRenderer fontRendererIn, String text, int x, int y, int color) {
	}

	/** drawModalRectWithCustomSizedTexture: the bound texture over the rectangle, in the current colour. */
	public static void func_146110_a(int x, int y, float u, float v, int width, int height, float textureWidth, float textureHeight) {
		lastDrawn = new Drawn(Minecraft.func_71410_x().func_110434_K().getBound(), x, y, width, height, GlStateManager.getColor()[3]);
	}
}
