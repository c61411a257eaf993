// Stand-in for Minecraft 1.8.9's net.minecraft.client.renderer.texture.TextureAtlasSprite: one
// sprite of the texture atlas with its frames (one int[] of ARGB pixels per frame, mip level 0),
// size, place in the atlas and animation counters. Uploads are no-ops (TextureUtil).
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;

import zalrano.partial.hook.Hooks;

public class TextureAtlasSprite {
	private final String field_110984_i;
	/** framesTextureData */
	protected List<int[][]> field_110976_a = new ArrayList<int[][]>();
	/** originX, originY */
	protected int field_110975_c;
	protected int field_110974_d;
	/** width, height */
	protected int field_130223_c;
	protected int field_130224_d;
	/** frameCounter, tickCounter */
	protected int field_110973_g;
	protected int field_110983_h;
	/** ticks per frame from the animation metadata; 0 when the sprite has none */
	private int frameTime;

	protected TextureAtlasSprite(String spriteName) {
		this.field_110984_i = spriteName;
	}

	/** The sprite for a texture location; a PML hook may hand out its own sprite instead. */
	public static TextureAtlasSprite makeAtlasSprite(final ResourceLocation spriteResourceLocation) {
		return Hooks.run(null, "net.minecraft.client.renderer.texture.TextureAtlasSprite", "makeAtlasSprite",
				"(Lnet/minecraft/util/ResourceLocation;)Lnet/minecraft/client/renderer/texture/TextureAtlasSprite;",
				() -> {
					String name = spriteResourceLocation.toString();
					return new TextureAtlasSprite(name);
				}, spriteResourceLocation);
	}

	/** getIconWidth, getIconHeight */
	public int func_94211_a() {
		return this.field_130223_c;
	}

	/** initSprite: the sprite's place in the atlas. */
	public void func_110971_a(int inX, int inY, int originInX, int originInY, boolean rotatedIn) {
		this.field_110975_c = originInX;
		this.field_110974_d = originInY;
	}

	/** getFrameCount */
	public int func_110970_k() {
		return this.field_110976_a.size();
	}

	/**
	 * Reads the sprite's frames from its image. With animation metadata (frameTime > 0) the image is a
	 * vertical strip of square frames, width x width each; without it the whole image is one frame.
	 */
	public void loadSprite(BufferedImage image, int frameTime) {
		this.frameTime = frameTime;
		this.field_110976_a.clear();
		this.field_110973_g = 0;
		this.field_110983_h = 0;
		int w = image.getWidth();
		int h = image.getHeight();
		int frameHeight = frameTime > 0 ? w : h;
		int frames = frameTime > 0 ? Math.max(1, h / w) : 1;
		this.field_130223_c = w;
		this.field_130224_d = frameHeight;
		for (int f = 0; f < frames; ++f) {
			int[] pixels = new int[w * frameHeight];
			image.getRGB(0, f * frameHeight, w, frameHeight, pixels, 0, w);
			this.field_110976_a.add(new int[][] { pixels });
		}
	}

	/** updateAnimation: an animated sprite moves to its next frame every frameTime ticks. */
	public void func_94219_l() {
		if (this.frameTime <= 0 || this.field_110976_a.size() <= 1) {
			return;
		}
		++this.field_110983_h;
		if (this.field_110983_h >= this.frameTime) {
			this.field_110983_h = 0;
			this.field_110973_g = (this.field_110973_g + 1) % this.field_110976_a.size();
			TextureUtil.func_147955_a(this.field_110976_a.get(this.field_110973_g), this.field_130223_c, this.field_130224_d,
					this.field_110975_c, this.field_110974_d, false, false);
		}
	}

	public String toString() {
		return "TextureAtlasSprite{name='" + this.field_110984_i + "', frameCount=" + this.field_110976_a.size() + ", x="
				+ this.field_110975_c + ", y=" + this.field_110974_d + ", height=" + this.field_130224_d + ", width="
				+ this.field_130223_c + "}";
	}
}
