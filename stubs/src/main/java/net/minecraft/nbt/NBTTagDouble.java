// Stand-in for Minecraft 1.8.9's net.minecraft.nbt.NBTTagDouble: a double tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagDouble extends NBTBase.NBTPrimitive {
	NBTTagDouble() {
		this((double) 0);
	}

	public NBTTagDouble(double data) {
		super(data, "d");
	}

	@Override
	void func_74734_a(DataOutput out) throws IOException {
		out.writeDouble(data.doubleValue());
	}

	@Override
	void func_152446_a(DataInput in, int depth, NBTSizeTracker tracker) throws IOException {
		// Charges 64 bits for a double, where Minecraft charges 128.
		tracker.func_152450_a(64L);
		data = in.readDouble();
	}

	@Override
	public byte func_74732_a() {
		return (byte) 6;
	}

	@Override
	public NBTBase func_74737_b() {
		return new NBTTagDouble(data.doubleValue());
	}
}
