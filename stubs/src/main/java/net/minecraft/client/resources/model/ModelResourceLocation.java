// Stand-in for Minecraft 1.8.9's net.minecraft.client.resources.model.ModelResourceLocation:
// a model location "domain:path#variant".
package net.minecraft.client.resources.model;

import net.minecraft.util.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation {
	private final String variant;

	public ModelResourceLocation(String location, String variant) {
		super(location);
		// An empty variant stays empty here, whereas the real class turns it into normal as well.
		this.variant = variant == null ? "normal" : variant.toLowerCase();
	}

	public ModelResourceLocation(String locationAndVariant) {
		this(before(locationAndVariant), after(locationAndVariant));
	}

	private static String before(String s) {
		int i = s.indexOf('#');
		return i < 0 ? s : s.substring(0, i);
	}

	private static String after(String s) {
		int i = s.indexOf('#');
		return i < 0 ? null : s.substring(i + 1);
	}

	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof ModelResourceLocation) || !super.equals(o)) return false;
		return this.variant.equals(((ModelResourceLocation) o).variant);
	}

	public int hashCode() {
		return 31 * super.hashCode() + this.variant.hashCode();
	}

	public String toString() {
		return super.toString() + "#" + this.variant;
	}
}
