// Stand-in for Minecraft 1.8.9's net.minecraft.client.renderer.ItemModelMesher: which model location
// each item (and metadata) is drawn with.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemModelMesher {
	private final Map<Item, Map<Integer, ModelResourceLocation>> locations = new LinkedHashMap<Item, Map<Integer, ModelResourceLocation>>();
	private final ModelManager modelManager;

	public ItemModelMesher(ModelManager modelManager) {
		this.modelManager = modelManager;
	}

	/** register: the item with this metadata is drawn with the model at location. */
	public synchronized void func_178086_a(Item item, int meta, ModelResourceLocation location) {
		Map<Integer, ModelResourceLocation> byMeta = this.locations.get(item);
		if (byMeta == null) {
			byMeta = new LinkedHashMap<Integer, ModelResourceLocation>();
			this.locations.put(item, byMeta);
		}
		byMeta.put(meta, location);
	}

	/** The model location registered for the item and metadata, or null. */
	public synchronized ModelResourceLocation getLocation(Item item, int meta) {
		Map<Integer, ModelResourceLocation> byMeta = this.locations.get(item);
		return byMeta == null ? null : byMeta.get(meta);
	}

	/** The model location of a stack (its item, metadata 0), or null. */
	public ModelResourceLocation getLocation(ItemStack stack) {
		return stack == null ? null : this.getLocation(stack.func_77973_b(), 0);
	}

	/** Every registered model location. */
	public synchronized List<ModelResourceLocation> getAllLocations() {
		List<ModelResourceLocation> all = new ArrayList<ModelResourceLocation>();
		for (Map<Integer, ModelResourceLocation> byMeta : this.locations.values()) {
			all.addAll(byMeta.values());
		}
		return all;
	}

	/** getModelManager */
	public ModelManager func_178083_a() {
		return this.modelManager;
	}
}
