// Stand-in for Minecraft 1.8.9's net.minecraft.client.resources.model.ModelManager: on every resource
// reload it reads the item models registered with the item model mesher
// (assets/<domain>/models/item/<path>.json, following "parent"), registers the textures they name in the
// texture atlas and reloads the atlas, which makes the sprites.
package net.minecraft.client.resources.model;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.client.renderer.ItemModelMesher;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.IResourceManagerReloadListener;
import net.minecraft.util.ResourceLocation;

public class ModelManager implements IResourceManagerReloadListener {
	private final TextureMap field_174956_b;
	private ItemModelMesher mesher;

	public ModelManager(TextureMap textures) {
		this.field_174956_b = textures;
	}

	public void setItemModelMesher(ItemModelMesher mesher) {
		this.mesher = mesher;
	}

	/**
	 * Only the textures named by item models are gathered here; the real manager also loads block
	 * states and bakes the models.
	 */
	public synchronized void func_110549_a(IResourceManager resourceManager) {
		if (this.mesher != null) {
			for (ModelResourceLocation location : this.mesher.getAllLocations()) {
				Map<String, String> textures = new LinkedHashMap<String, String>();
				readTextures(resourceManager, new ResourceLocation(location.func_110624_b(), "item/" + location.func_110623_a()), textures, 0);
				for (String texture : textures.values()) {
					if (!texture.startsWith("#")) {
						this.field_174956_b.func_174942_a(new ResourceLocation(texture));
					}
				}
			}
		}
		this.field_174956_b.func_110571_b(resourceManager);
	}

	/** Collects the model's textures, the child's before its parents'. */
	private static void readTextures(IResourceManager resourceManager, ResourceLocation model, Map<String, String> textures, int depth) {
		if (depth > 16) {
			return;
		}
		ResourceLocation file = new ResourceLocation(model.func_110624_b(), "models/" + model.func_110623_a() + ".json");
		JsonObject root;
		try {
			InputStream in = resourceManager.func_110536_a(file).func_110527_b();
			try {
				JsonElement element = new JsonParser().parse(new InputStreamReader(in, "UTF-8"));
				if (!element.isJsonObject()) {
					return;
				}
				root = element.getAsJsonObject();
			} finally {
				in.close();
			}
		} catch (IOException e) {
			return;
		}
		if (root.has("textures") && root.get("textures").isJsonObject()) {
			for (Map.Entry<String, JsonElement> each : root.getAsJsonObject("textures").entrySet()) {
				if (!textures.containsKey(each.getKey())) {
					textures.put(each.getKey(), each.getValue().getAsString());
				}
			}
		}
		if (root.has("parent")) {
			String parent = root.get("parent").getAsString();
			if (!parent.startsWith("builtin/")) {
				readTextures(resourceManager, new ResourceLocation(parent), textures, depth + 1);
			}
		}
	}
}
