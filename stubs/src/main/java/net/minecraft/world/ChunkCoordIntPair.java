// Stand-in for Minecraft 1.8.9's net.minecraft.world.ChunkCoordIntPair: a chunk's x, z.
package net.minecraft.world;

import net.minecraft.util.BlockPos;

public class ChunkCoordIntPair {
	/** chunkXPos */
	public final int field_77276_a;
	/** chunkZPos */
	public final int field_77275_b;

	public ChunkCoordIntPair(int x, int z) {
		this.field_77276_a = x;
		this.field_77275_b = z;
	}

	/** chunkXZ2Int */
	public static long func_77272_a(int x, int z) {
		return (long) x & 4294967295L | ((long) z & 4294967295L) << 32;
	}

	@Override
	public int hashCode() {
		int i = 1664525 * field_77276_a + 1013904223;
		int j = 1664525 * (field_77275_b ^ -559038737) + 1013904223;
		return i ^ j;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof ChunkCoordIntPair)) return false;
		ChunkCoordIntPair c = (ChunkCoordIntPair) o;
		return c.field_77276_a == field_77276_a && c.field_77275_b == field_77275_b;
	}

	@Override
	public String toString() {
		return "[" + field_77276_a + ", " + field_77275_b + "]";
	}
}
