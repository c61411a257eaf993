// Stand-in for Minecraft 1.8.9's net.minecraft.nbt.NBTTagLong: a long tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagLong extends NBTBase.NBTPrimitive {
	NBTTagLong() {
		this((long) 0);
	}

	public NBTTagLong(long data) {
		super(data, "L");
	}

	@Override
	void func_74734_a(DataOutput out) throws IOException {
		out.writeLong(data.longValue());
	}

	@Override
	void func_152446_a(DataInput in, int depth, NBTSizeTracker tracker) throws IOException {
		// Charges 64 bits for a long, where Minecraft charges 128.
		tracker.func_152450_a(64L);
		data = in.readLong();
	}

	@Override
	public byte func_74732_a() {
		return (byte) 4;
	}

	@Override
	public NBTBase func_74737_b() {
		return new NBTTagLong(data.longValue());
	}
}
