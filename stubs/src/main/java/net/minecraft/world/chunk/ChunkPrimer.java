// Stand-in for Minecraft 1.8.9's net.minecraft.world.chunk.ChunkPrimer: the blocks of a chunk while it is being generated
package net.minecraft.world.chunk;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;

public class ChunkPrimer {
	private final IBlockState[] data = new IBlockState[65536];
	private final IBlockState defaultState = Blocks.field_150350_a.func_176223_P();

	/** getBlockState */
	public IBlockState func_177856_a(int x, int y, int z) {
		IBlockState s = data[x << 12 | z << 8 | y];
		return s == null ? defaultState : s;
	}

	/** setBlockState */
	public void func_177855_a(int x, int y, int z, IBlockState state) {
		data[x << 12 | z << 8 | y] = state;
	}
}
