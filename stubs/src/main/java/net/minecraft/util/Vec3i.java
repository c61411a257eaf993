// Stand-in for Minecraft 1.8.9's net.minecraft.util.Vec3i: an integer x, y, z triple.
package net.minecraft.util;

public class Vec3i implements Comparable<Vec3i> {
	/**
	 * These coordinates are protected and mutable here, while the game's are private and final.
	 */
	protected int x;
	protected int y;
	protected int z;

	public Vec3i(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vec3i(double x, double y, double z) {
		this(MathHelper.func_76128_c(x), MathHelper.func_76128_c(y), MathHelper.func_76128_c(z));
	}

	/** getX */
	public int func_177958_n() {
		return this.x;
	}

	/** getY */
	public int func_177956_o() {
		return this.y;
	}

	/** getZ */
	public int func_177952_p() {
		return this.z;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof Vec3i)) return false;
		Vec3i v = (Vec3i) o;
		return v.func_177958_n() == func_177958_n() && v.func_177956_o() == func_177956_o() && v.func_177952_p() == func_177952_p();
	}

	@Override
	public int hashCode() {
		return (func_177956_o() + func_177952_p() * 31) * 31 + func_177958_n();
	}

	@Override
	public int compareTo(Vec3i o) {
		if (func_177956_o() != o.func_177956_o()) return func_177956_o() - o.func_177956_o();
		if (func_177952_p() != o.func_177952_p()) return func_177952_p() - o.func_177952_p();
		return func_177958_n() - o.func_177958_n();
	}

	@Override
	public String toString() {
		return "[" + func_177958_n() + ", " + func_177956_o() + ", " + func_177952_p() + "]";
	}
}
