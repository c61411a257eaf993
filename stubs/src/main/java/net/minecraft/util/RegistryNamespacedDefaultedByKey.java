// Stand-in for Minecraft 1.8.9's net.minecraft.util.RegistryNamespacedDefaultedByKey: a named registry that answers a default object for unknown names or ids
package net.minecraft.util;

public class RegistryNamespacedDefaultedByKey<K, V> extends RegistryNamespaced<K, V> {
	private final K defaultValueKey;
	private V defaultValue;

	public RegistryNamespacedDefaultedByKey(K defaultKey) {
		this.defaultValueKey = defaultKey;
	}

	@Override
	public void func_177775_a(int id, K key, V value) {
		if (defaultValueKey.equals(key)) defaultValue = value;
		super.func_177775_a(id, key, value);
	}

	@Override
	public V func_82594_a(K key) {
		V v = super.func_82594_a(key);
		return v == null ? defaultValue : v;
	}

	@Override
	public V func_148754_a(int id) {
		V v = super.func_148754_a(id);
		return v == null ? defaultValue : v;
	}
}
