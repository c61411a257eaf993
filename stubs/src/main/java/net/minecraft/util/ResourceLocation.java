// Stand-in for Minecraft 1.8.9's net.minecraft.util.ResourceLocation: a "domain:path" name.
package net.minecraft.util;

public class ResourceLocation {
	protected final String field_110626_a;
	protected final String field_110625_b;

	protected ResourceLocation(int unused, String... parts) {
		this.field_110626_a = parts[0] == null || parts[0].isEmpty() ? "minecraft" : parts[0].toLowerCase();
		// A null path is accepted here, while the game's constructor rejects it.
		this.field_110625_b = parts[1];
	}

	public ResourceLocation(String name) {
		this(0, split(name));
	}

	public ResourceLocation(String domain, String path) {
		this(0, domain, path);
	}

	protected static String[] split(String name) {
		int i = name.indexOf(':');
		if (i < 0) return new String[] {"minecraft", name};
		// A one-letter domain is kept, so "a:b" gives a:b, while the game replaces it with
		// minecraft.
		return new String[] {name.substring(0, i), name.substring(i + 1)};
	}

	/** getResourcePath */
	public String func_110623_a() {
		return field_110625_b;
	}

	/** getResourceDomain */
	public String func_110624_b() {
		return field_110626_a;
	}

	@Override
	public String toString() {
		return field_110626_a + ':' + field_110625_b;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof ResourceLocation)) return false;
		ResourceLocation r = (ResourceLocation) o;
		return field_110626_a.equals(r.field_110626_a) && field_110625_b.equals(r.field_110625_b);
	}

	@Override
	public int hashCode() {
		return 31 * field_110626_a.hashCode() + field_110625_b.hashCode();
	}
}
