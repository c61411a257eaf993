// Stand-in for Minecraft 1.8.9's net.minecraft.nbt.NBTTagByte: a byte tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagByte extends NBTBase.NBTPrimitive {
	NBTTagByte() {
		this((byte) 0);
	}

	public NBTTagByte(byte data) {
		super(data, "b");
	}

	@Override
	void func_74734_a(DataOutput out) throws IOException {
		out.writeByte(data.byteValue());
	}

	@Override
	void func_152446_a(DataInput in, int depth, NBTSizeTracker tracker) throws IOException {
		// Charges 64 bits for a byte, where Minecraft charges 72.
		tracker.func_152450_a(64L);
		data = in.readByte();
	}

	@Override
	public byte func_74732_a() {
		return (byte) 1;
	}

	@Override
	public NBTBase func_74737_b() {
		return new NBTTagByte(data.byteValue());
	}
}
