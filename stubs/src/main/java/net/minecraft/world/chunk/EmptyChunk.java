// Stand-in for Minecraft 1.8.9's net.minecraft.world.chunk.EmptyChunk: a chunk that is all air and ignores changes
package net.minecraft.world.chunk;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;
import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.World;

public class EmptyChunk extends Chunk {
	public EmptyChunk(World world, int x, int z) {
		super(world, x, z);
	}

	@Override
	public IBlockState func_177435_g(BlockPos pos) {
		return Blocks.field_150350_a.func_176223_P();
	}

	@Override
	public IBlockState func_177436_a(BlockPos pos, IBlockState state) {
		return null;
	}

	@Override
	public int func_177413_a(EnumSkyBlock type, BlockPos pos) {
		return type.field_77198_c;
	}

	@Override
	public void func_177431_a(EnumSkyBlock type, BlockPos pos, int value) {
	}

	@Override
	public int func_177443_a(BlockPos pos, int amount) {
		return 0;
	}

	@Override
	public TileEntity func_177424_a(BlockPos pos) {
		return null;
	}

	@Override
	public void func_177426_a(BlockPos pos, TileEntity te) {
	}

	@Override
	public void func_177425_e(BlockPos pos) {
	}

	@Override
	public void func_76631_c() {
	}

	@Override
	public void func_76623_d() {
	}

	@Override
	public boolean func_76601_a(boolean saveAll) {
		return false;
	}

	@Override
	public boolean func_76621_g() {
		return true;
	}

	@Override
	public void func_150804_b(boolean immediate) {
	}

	@Override
	public void populateChunk(IChunkProvider provider, IChunkProvider generator, int x, int z) {
	}
}
