// Stand-in for Minecraft 1.8.9's net.minecraft.util.EnumFacing: the six block faces.
package net.minecraft.util;

public enum EnumFacing {
	DOWN(0, -1, 0, "down"),
	UP(0, 1, 0, "up"),
	NORTH(0, 0, -1, "north"),
	SOUTH(0, 0, 1, "south"),
	WEST(-1, 0, 0, "west"),
	EAST(1, 0, 0, "east");

	public static final EnumFacing[] HORIZONTALS = {SOUTH, WEST, NORTH, EAST};
	private final int dx, dy, dz;
	private final String name;

	EnumFacing(int dx, int dy, int dz, String name) {
		this.dx = dx;
		this.dy = dy;
		this.dz = dz;
		this.name = name;
	}

	/** getFrontOffsetX */
	public int func_82601_c() {
		return dx;
	}

	/** getFrontOffsetY */
	public int func_96559_d() {
		return dy;
	}

	/** getFrontOffsetZ */
	public int func_82599_e() {
		return dz;
	}

	@Override
	public String toString() {
		return name;
	}
}
