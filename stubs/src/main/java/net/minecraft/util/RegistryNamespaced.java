// Stand-in for Minecraft 1.8.9's net.minecraft.util.RegistryNamespaced: a registry keyed by name that also keeps a numeric id per object
package net.minecraft.util;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Iteration is inherited and runs in insertion order, while the game's class iterates its objects
 * by numeric id.
 */
public class RegistryNamespaced<K, V> extends RegistrySimple<K, V> {
	protected final Map<V, K> inverseObjectRegistry = new IdentityHashMap<V, K>();
	private final Map<V, Integer> ids = new IdentityHashMap<V, Integer>();
	private final List<V> byId = new ArrayList<V>();

	/** register */
	public void func_177775_a(int id, K key, V value) {
		while (byId.size() <= id) byId.add(null);
		byId.set(id, value);
		ids.put(value, id);
		func_82595_a(key, value);
	}

	@Override
	public void func_82595_a(K key, V value) {
		super.func_82595_a(key, value);
		inverseObjectRegistry.put(value, key);
	}

	/** getNameForObject */
	public K func_177774_c(V value) {
		return inverseObjectRegistry.get(value);
	}

	/** getIDForObject */
	public int func_148757_b(V value) {
		Integer i = ids.get(value);
		return i == null ? -1 : i;
	}

	/** getObjectById */
	public V func_148754_a(int id) {
		return id >= 0 && id < byId.size() ? byId.get(id) : null;
	}
}
