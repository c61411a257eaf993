// Stand-in for Minecraft 1.8.9's net.minecraft.world.chunk.storage.ExtendedBlockStorage: one 16x16x16 section of a chunk with its block states
package net.minecraft.world.chunk.storage;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.world.chunk.NibbleArray;

public class ExtendedBlockStorage {
	private final int yBase;
	private int blockRefCount;
	private int tickRefCount;
	private final IBlockState[] data = new IBlockState[4096];
	private NibbleArray blocklightArray;
	private NibbleArray skylightArray;

	public ExtendedBlockStorage(int yBase, boolean storeSkylight) {
		this.yBase = yBase;
		this.blocklightArray = new NibbleArray();
		if (storeSkylight) this.skylightArray = new NibbleArray();
	}

	/** get */
	public IBlockState func_177485_a(int x, int y, int z) {
		IBlockState s = data[y << 8 | z << 4 | x];
		return s == null ? Blocks.field_150350_a.func_176223_P() : s;
	}

	/** set */
	public void func_177484_a(int x, int y, int z, IBlockState state) {
		int i = y << 8 | z << 4 | x;
		IBlockState old = data[i];
		if (old != null) {
			Block b = old.func_177230_c();
			if (b != Blocks.field_150350_a) {
				--blockRefCount;
				if (b.func_149653_t()) --tickRefCount;
			}
		}
		Block b = state.func_177230_c();
		if (b != Blocks.field_150350_a) {
			++blockRefCount;
			if (b.func_149653_t()) ++tickRefCount;
		}
		data[i] = state;
	}

	/** isEmpty */
	public boolean func_76663_a() {
		return blockRefCount == 0;
	}

	/** getNeedsRandomTick */
	public boolean func_76675_b() {
		return tickRefCount > 0;
	}

	/** getYLocation */
	public int func_76662_d() {
		return yBase;
	}

	/** setExtSkylightValue */
	public void func_76657_c(int x, int y, int z, int value) {
		if (skylightArray != null) skylightArray.func_76581_a(x, y, z, value);
	}

	/** getExtSkylightValue */
	public int func_76670_c(int x, int y, int z) {
		return skylightArray == null ? 0 : skylightArray.func_76582_a(x, y, z);
	}

	/** setExtBlocklightValue */
	public void func_76677_d(int x, int y, int z, int value) {
		blocklightArray.func_76581_a(x, y, z, value);
	}

	/** getExtBlocklightValue */
	public int func_76674_d(int x, int y, int z) {
		return blocklightArray.func_76582_a(x, y, z);
	}

	/** removeInvalidBlocks: recounts the blocks and the randomly ticking blocks */
	public void func_76672_e() {
		blockRefCount = 0;
		tickRefCount = 0;
		for (IBlockState s : data) {
			if (s == null) continue;
			Block b = s.func_177230_c();
			if (b != Blocks.field_150350_a) {
				++blockRefCount;
				if (b.func_149653_t()) ++tickRefCount;
			}
		}
	}

	/** getData: state ids (block id | meta << 12) */
	public char[] func_177487_g() {
		// Builds a new array packed as block id in the low 12 bits and metadata in the top 4; the
		// game's getData returns its live backing array, packed as block id << 4 | metadata.
		char[] out = new char[4096];
		for (int i = 0; i < 4096; i++) out[i] = data[i] == null ? 0 : (char) Block.func_176210_f(data[i]);
		return out;
	}

	/** setData from state ids */
	public void func_177486_a(char[] ids) {
		for (int i = 0; i < 4096; i++) data[i] = ids[i] == 0 ? null : Block.func_176220_d(ids[i]);
		// Recounts blocks at once, which the game's setData leaves to a later removeInvalidBlocks
		// call.
		func_76672_e();
	}

	/** getBlocklightArray */
	public NibbleArray func_76661_k() {
		return blocklightArray;
	}

	/** getSkylightArray */
	public NibbleArray func_76671_l() {
		return skylightArray;
	}

	/** setBlocklightArray */
	public void func_76659_c(NibbleArray array) {
		this.blocklightArray = array;
	}

	/** setSkylightArray */
	public void func_76666_d(NibbleArray array) {
		this.skylightArray = array;
	}
}
