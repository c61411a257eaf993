// Stand-in for Minecraft 1.8.9's net.minecraft.client.renderer.texture.TextureMap: the block/item
// texture atlas. It makes a sprite per registered texture (through makeAtlasSprite), reads its frames
// from assets/<domain>/textures/<path>.png (+ .png.mcmeta animation), places the sprites in a row
// and updates the animated ones every tick. No GL.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

public class TextureMap extends AbstractTexture implements ITickableTextureObject {
	public static final ResourceLocation field_110575_b = new ResourceLocation("textures/atlas/blocks.png");
	private final String basePath;
	/** registered sprite names, in registration order */
	private final Map<String, ResourceLocation> registered = new LinkedHashMap<String, ResourceLocation>();
	private final Map<String, TextureAtlasSprite> mapUploadedSprites = new LinkedHashMap<String, TextureAtlasSprite>();
	private final List<TextureAtlasSprite> listAnimatedSprites = new ArrayList<TextureAtlasSprite>();

	public TextureMap(String basePath) {
		this.basePath = basePath;
	}

	/** registerSprite: the sprite is made on the next loadTextureAtlas. */
	public void func_174942_a(ResourceLocation location) {
		synchronized (this) {
			if (!this.registered.containsKey(location.toString())) {
				this.registered.put(location.toString(), location);
			}
		}
	}

	/** loadTexture: the sprites are made by loadTextureAtlas, which the model manager runs on each reload. */
	public void func_110551_a(IResourceManager resourceManager) throws IOException {
		this.func_110552_b();
	}

	/** loadTextureAtlas */
	public synchronized void func_110571_b(IResourceManager resourceManager) {
		this.mapUploadedSprites.clear();
		this.listAnimatedSprites.clear();
		int x = 0;
		for (ResourceLocation location : this.registered.values()) {
			TextureAtlasSprite sprite = TextureAtlasSprite.makeAtlasSprite(location);
			ResourceLocation file = new ResourceLocation(location.func_110624_b(), this.basePath + "/" + location.func_110623_a() + ".png");
			try {
				BufferedImage image;
				InputStream in = resourceManager.func_110536_a(file).func_110527_b();
				try {
					image = ImageIO.read(in);
				} finally {
					in.close();
				}
				sprite.loadSprite(image, readFrameTime(resourceManager, file));
			} catch (IOException e) {
				System.err.println("Using missing texture, unable to load " + file + ": " + e);
				continue;
			}
			sprite.func_110971_a(0, 0, x, 0, false);
			x += sprite.func_94211_a();
			this.mapUploadedSprites.put(location.toString(), sprite);
			if (sprite.func_110970_k() > 1) {
				this.listAnimatedSprites.add(sprite);
			}
		}
	}

	/** The "frametime" of the texture's .mcmeta "animation" section (1 when not given), 0 without one. */
	private static int readFrameTime(IResourceManager resourceManager, ResourceLocation file) {
		ResourceLocation meta = new ResourceLocation(file.func_110624_b(), file.func_110623_a() + ".mcmeta");
		try {
			InputStream in = resourceManager.func_110536_a(meta).func_110527_b();
			try {
				JsonElement root = new JsonParser().parse(new InputStreamReader(in, "UTF-8"));
				if (!root.isJsonObject() || !root.getAsJsonObject().has("animation")) return 0;
				JsonObject animation = root.getAsJsonObject().getAsJsonObject("animation");
				return animation.has("frametime") ? Math.max(1, animation.get("frametime").getAsInt()) : 1;
			} finally {
				in.close();
			}
		} catch (IOException e) {
			return 0;
		}
	}

	/** getAtlasSprite */
	public synchronized TextureAtlasSprite func_110572_b(String iconName) {
		return this.mapUploadedSprites.get(iconName);
	}

	/** updateAnimations */
	public synchronized void func_94248_c() {
		for (TextureAtlasSprite sprite : this.listAnimatedSprites) {
			sprite.func_94219_l();
		}
	}

	public void func_110550_d() {
		this.func_94248_c();
	}
}
