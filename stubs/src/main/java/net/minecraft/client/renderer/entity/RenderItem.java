// Stand-in for Minecraft 1.8.9's net.minecraft.client.renderer.entity.RenderItem: the item renderer.
// Drawing is a no-op; it owns the item model mesher.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.ItemModelMesher;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.IResourceManagerReloadListener;
import net.minecraft.client.resources.model.ModelManager;

public class RenderItem implements IResourceManagerReloadListener {
	private final ItemModelMesher field_175059_m;
	private final TextureManager field_175057_n;

	public RenderItem(TextureManager textureManager, ModelManager modelManager) {
		this.field_175057_n = textureManager;
		this.field_175059_m = new ItemModelMesher();
	}

	/** getItemModelMesher */
	public ItemModelMesher func_175037_a() {
		return this.field_175059_m;
	}

	public void func_110549_a(IResourceManager resourceManager) {
	}
}
