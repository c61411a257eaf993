// Stand-in for Minecraft 1.8.9's net.minecraft.nbt.NBTSizeTracker: a byte budget while reading NBT.
package net.minecraft.nbt;

public class NBTSizeTracker {
	public static final NBTSizeTracker field_152451_a = new NBTSizeTracker(0L) {
		@Override
		public void func_152450_a(long bits) {
		}
	};
	private final long max;
	private long read;

	public NBTSizeTracker(long max) {
		this.max = max;
	}

	/** read: counts bits and fails past the budget */
	public void func_152450_a(long bits) {
		read += bits / 8L;
		if (read > max) throw new RuntimeException("Tried to read NBT tag that was too big; tried to allocate: " + read + "bytes where max allowed: " + max);
	}
}
