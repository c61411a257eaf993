// Stand-in for Minecraft 1.8.9's net.minecraft.block.IGrowable: a block bone meal can grow.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public interface IGrowable {

	/** grow */
	void func_176474_b(World world, Random rand, BlockPos pos, IBlockState state);
}
