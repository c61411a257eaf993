// Stand-in for Minecraft 1.8.9's net.minecraft.nbt.NBTTagIntArray: an int array tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class NBTTagIntArray extends NBTBase {
	private int[] data;

	NBTTagIntArray() {
	}

	public NBTTagIntArray(int[] data) {
		this.data = data;
	}

	@Override
	void func_74734_a(DataOutput out) throws IOException {
		out.writeInt(data.length);
		for (int v : data) out.writeInt(v);
	}

	@Override
	void func_152446_a(DataInput in, int depth, NBTSizeTracker tracker) throws IOException {
		tracker.func_152450_a(192L);
		int n = in.readInt();
		tracker.func_152450_a(32L * n);
		data = new int[n];
		for (int i = 0; i < n; i++) data[i] = in.readInt();
	}

	@Override
	public byte func_74732_a() {
		return 11;
	}

	@Override
	public NBTBase func_74737_b() {
		return new NBTTagIntArray(data.clone());
	}

	/** getIntArray */
	public int[] func_150302_c() {
		return data;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof NBTTagIntArray && Arrays.equals(((NBTTagIntArray) o).data, data);
	}

	@Override
	public int hashCode() {
		// Minecraft XORs the type id into this hash; this stub does not.
		return Arrays.hashCode(data);
	}

	@Override
	public String toString() {
		// Prints [1, 2, 3], where Minecraft prints [1,2,3,] with a trailing comma.
		return Arrays.toString(data);
	}
}
