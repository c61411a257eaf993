// Stand-in for Minecraft 1.8.9's net.minecraft.util.Vec3: a double x, y, z vector.
package net.minecraft.util;

public class Vec3 {
	public final double field_72450_a;
	public final double field_72448_b;
	public final double field_72449_c;

	/**
	 * Negative zero is kept here, while the game's constructor turns it into 0.0.
	 */
	public Vec3(double x, double y, double z) {
		this.field_72450_a = x;
		this.field_72448_b = y;
		this.field_72449_c = z;
	}

	public Vec3(Vec3i v) {
		this(v.func_177958_n(), v.func_177956_o(), v.func_177952_p());
	}

	/** distanceTo */
	public double func_72438_d(Vec3 o) {
		double dx = o.field_72450_a - field_72450_a, dy = o.field_72448_b - field_72448_b, dz = o.field_72449_c - field_72449_c;
		return Math.sqrt(dx * dx + dy * dy + dz * dz);
	}

	@Override
	public String toString() {
		return "(" + field_72450_a + ", " + field_72448_b + ", " + field_72449_c + ")";
	}
}
