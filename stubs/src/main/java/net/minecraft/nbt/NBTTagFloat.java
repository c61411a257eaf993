// Stand-in for Minecraft 1.8.9's net.minecraft.nbt.NBTTagFloat: a float tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagFloat extends NBTBase.NBTPrimitive {
	NBTTagFloat() {
		this((float) 0);
	}

	public NBTTagFloat(float data) {
		super(data, "f");
	}

	@Override
	void func_74734_a(DataOutput out) throws IOException {
		out.writeFloat(data.floatValue());
	}

	@Override
	void func_152446_a(DataInput in, int depth, NBTSizeTracker tracker) throws IOException {
		// Charges 64 bits for a float, where Minecraft charges 96.
		tracker.func_152450_a(64L);
		data = in.readFloat();
	}

	@Override
	public byte func_74732_a() {
		return (byte) 5;
	}

	@Override
	public NBTBase func_74737_b() {
		return new NBTTagFloat(data.floatValue());
	}
}
