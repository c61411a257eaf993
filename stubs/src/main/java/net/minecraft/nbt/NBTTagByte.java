// Stand-in for Minecraft 1.8.9's net.minecraft.nbt.NBTTagByte: a byte tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagByte extends NBTBase.NBTPrimitive {
	private byte data;

	NBTTagByte() {
	}

	public NBTTagByte(byte data) {
		this.data = data;
	}

	@Override
	void func_74734_a(DataOutput out) throws IOException {
		out.writeByte(data);
	}

	@Override
	void func_152446_a(DataInput in, int depth, NBTSizeTracker tracker) throws IOException {
		tracker.func_152450_a(64L);
		data = in.readByte();
	}

	@Override
	public byte func_74732_a() {
		return (byte) 1;
	}

	@Override
	public NBTBase func_74737_b() {
		return new NBTTagByte(data);
	}

	@Override
	public long func_150291_c() {
		return (long) data;
	}

	@Override
	public int func_150287_d() {
		return (int) data;
	}

	@Override
	public short func_150289_e() {
		return (short) ((int) data & 0xFFFF);
	}

	@Override
	public byte func_150290_f() {
		return (byte) ((int) data & 0xFF);
	}

	@Override
	public double func_150286_g() {
		return (double) data;
	}

	@Override
	public float func_150288_h() {
		return (float) data;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof NBTTagByte && ((NBTTagByte) o).data == data;
	}

	@Override
	public int hashCode() {
		return byteHash();
	}

	private int byteHash() {
		return Double.valueOf((double) data).hashCode();
	}

	@Override
	public String toString() {
		return String.valueOf(data) + "b";
	}
}
