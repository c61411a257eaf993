// Stand-in for Minecraft 1.8.9's net.minecraft.nbt.NBTTagShort: a short tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagShort extends NBTBase.NBTPrimitive {
	NBTTagShort() {
		this((short) 0);
	}

	public NBTTagShort(short data) {
		super(data, "s");
	}

	@Override
	void func_74734_a(DataOutput out) throws IOException {
		out.writeShort(data.shortValue());
	}

	@Override
	void func_152446_a(DataInput in, int depth, NBTSizeTracker tracker) throws IOException {
		// Charges 64 bits for a short, where Minecraft charges 80.
		tracker.func_152450_a(64L);
		data = in.readShort();
	}

	@Override
	public byte func_74732_a() {
		return (byte) 2;
	}

	@Override
	public NBTBase func_74737_b() {
		return new NBTTagShort(data.shortValue());
	}
}
