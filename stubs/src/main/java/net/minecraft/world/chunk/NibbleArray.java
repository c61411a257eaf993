// Stand-in for Minecraft 1.8.9's net.minecraft.world.chunk.NibbleArray: 4096 four-bit values.
package net.minecraft.world.chunk;

public class NibbleArray {
	private final byte[] data;

	public NibbleArray() {
		this.data = new byte[2048];
	}

	public NibbleArray(byte[] data) {
		if (data.length != 2048) throw new IllegalArgumentException("ChunkNibbleArrays should be 2048 bytes not: " + data.length);
		this.data = data;
	}

	/** get */
	public int func_76582_a(int x, int y, int z) {
		return this.func_177480_a(y << 8 | z << 4 | x);
	}

	/** set */
	public void func_76581_a(int x, int y, int z, int value) {
		this.func_177482_a(y << 8 | z << 4 | x, value);
	}

	/** getFromIndex */
	public int func_177480_a(int index) {
		int b = data[index >> 1];
		return (index & 1) == 0 ? b & 15 : b >> 4 & 15;
	}

	/** setIndex */
	public void func_177482_a(int index, int value) {
		int i = index >> 1;
		if ((index & 1) == 0) data[i] = (byte) (data[i] & 240 | value & 15);
		else data[i] = (byte) (data[i] & 15 | (value & 15) << 4);
	}

	/** getData */
	public byte[] func_177481_a() {
		return data;
	}
}
