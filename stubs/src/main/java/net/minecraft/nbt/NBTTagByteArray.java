// Stand-in for Minecraft 1.8.9's net.minecraft.nbt.NBTTagByteArray: a byte array tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class NBTTagByteArray extends NBTBase {
	private byte[] data;

	NBTTagByteArray() {
	}

	public NBTTagByteArray(byte[] data) {
		this.data = data;
	}

	@Override
	void func_74734_a(DataOutput out) throws IOException {
		out.writeInt(data.length);
		out.write(data);
	}

	@Override
	void func_152446_a(DataInput in, int depth, NBTSizeTracker tracker) throws IOException {
		tracker.func_152450_a(192L);
		int n = in.readInt();
		tracker.func_152450_a(8L * n);
		data = new byte[n];
		in.readFully(data);
	}

	@Override
	public byte func_74732_a() {
		return 7;
	}

	@Override
	public NBTBase func_74737_b() {
		return new NBTTagByteArray(data.clone());
	}

	/** getByteArray */
	public byte[] func_150292_c() {
		return data;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof NBTTagByteArray && Arrays.equals(((NBTTagByteArray) o).data, data);
	}

	@Override
	public int hashCode() {
		// Minecraft XORs the type id into this hash; this stub does not.
		return Arrays.hashCode(data);
	}

	@Override
	public String toString() {
		return "[" + data.length + " bytes]";
	}
}
