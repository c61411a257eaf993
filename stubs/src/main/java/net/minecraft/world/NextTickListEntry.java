// Stand-in for Minecraft 1.8.9's net.minecraft.world.NextTickListEntry: a scheduled block update.
package net.minecraft.world;

import net.minecraft.block.Block;
import net.minecraft.util.BlockPos;

public class NextTickListEntry implements Comparable<NextTickListEntry> {
	private static long nextTickEntryID;
	private final Block block;
	/** position */
	public final BlockPos field_180282_a;
	/** scheduledTime */
	public long field_77180_e;
	/** priority */
	public int field_82754_f;
	private final long tickEntryID;

	public NextTickListEntry(BlockPos pos, Block block) {
		this.tickEntryID = nextTickEntryID++;
		this.field_180282_a = pos;
		this.block = block;
	}

	/** setScheduledTime */
	public NextTickListEntry func_77176_a(long time) {
		this.field_77180_e = time;
		return this;
	}

	/** setPriority */
	public void func_82753_a(int priority) {
		this.field_82754_f = priority;
	}

	/** getBlock */
	public Block func_151351_a() {
		return block;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof NextTickListEntry)) return false;
		NextTickListEntry e = (NextTickListEntry) o;
		// Compares blocks with ==, unlike Minecraft, which uses Block.isEqualTo and so also
		// matches blocks that count as associated with each other.
		return field_180282_a.equals(e.field_180282_a) && block == e.block;
	}

	@Override
	public int hashCode() {
		return field_180282_a.hashCode();
	}

	@Override
	public int compareTo(NextTickListEntry o) {
		if (field_77180_e != o.field_77180_e) return field_77180_e < o.field_77180_e ? -1 : 1;
		if (field_82754_f != o.field_82754_f) return field_82754_f - o.field_82754_f;
		return tickEntryID < o.tickEntryID ? -1 : (tickEntryID > o.tickEntryID ? 1 : 0);
	}
}
