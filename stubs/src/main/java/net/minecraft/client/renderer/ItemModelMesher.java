// Stand-in for Minecraft 1.8.9's net.minecraft.client.renderer.ItemModelMesher: which model location
// each item (and metadata) is drawn with.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ItemModelMesher {
	private final Map<Item, Map<Integer, ModelResourceLocation>> locations = new LinkedHashMap<Item, Map<Integer, ModelResourceLocation>>();
	/** register: the item with this metadata is drawn with the model at location. */
	public synchronized void func_178086_a(Item item, int meta, ModelResourceLocation location) {
		Map<Integer, ModelResourceLocation> byMeta = this.locations.get(item);
		if (byMeta == null) {
			byMeta = new LinkedHashMap<Integer, ModelResourceLocation>();
			this.locations.put(item, byMeta);
		}
		byMeta.put(meta, location);
	}

	/** Every registered model location. */
	public synchronized List<ModelResourceLocation> getAllLocations() {
		List<ModelResourceLocation> all = new ArrayList<ModelResourceLocation>();
		for (Map<Integer, ModelResourceLocation> byMeta : this.locations.values()) {
			all.addAll(byMeta.values());
		}
		return all;
	}

}
