// Stand-in for Minecraft 1.8.9's net.minecraft.nbt.NBTTagInt: an int tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagInt extends NBTBase.NBTPrimitive {
	NBTTagInt() {
		this((int) 0);
	}

	public NBTTagInt(int data) {
		super(data, "");
	}

	@Override
	void func_74734_a(DataOutput out) throws IOException {
		out.writeInt(data.intValue());
	}

	@Override
	void func_152446_a(DataInput in, int depth, NBTSizeTracker tracker) throws IOException {
		// Charges 64 bits for an int, where Minecraft charges 96.
		tracker.func_152450_a(64L);
		data = in.readInt();
	}

	@Override
	public byte func_74732_a() {
		return (byte) 3;
	}

	@Override
	public NBTBase func_74737_b() {
		return new NBTTagInt(data.intValue());
	}
}
