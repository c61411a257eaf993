package zalrano.util;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

public class BlockUpdates {
	public static final void updateLater(World world, BlockPos loc){
		updateLater(world, loc, world.func_180495_p(loc).func_177230_c());
	}
	public static final void updateLater(World world, BlockPos loc, Block block){
		world.func_180497_b(loc, block, 0, 0);
	}
	public static final void updateNeighborsLater(World world, BlockPos loc){
		// Only the six face neighbours are visited. Diagonals and loc itself are skipped.
		for(EnumFacing each : EnumFacing.values()){
			BlockPos neighbor = loc.func_177972_a(each);
			IBlockState state = world.func_180495_p(neighbor);
			Block block = state.func_177230_c();
			world.func_180497_b(neighbor, block, 0, 0);
		}
	}
	/**
	 * updates blocks neighboring loc, not loc itself
	 * @param world
	 * @param loc
	 */
	public static final void updateCubeNeighborsLater(World world, BlockPos loc){
		// Radius 1 without self gives the 26 surrounding cells.
		updateCubeLater(world, loc, 1, false);
	}
	/**
	 * updates blocks in a cube based off of blockLimit with the edges +-blockLimit away from the exact loc you enter in
	 * @param world
	 * @param loc
	 * @param blockLimit
	 * @param self whether loc should be updated
	 */
	public static final void updateCubeLater(World world, BlockPos loc, int blockLimit, boolean self){
		// A negative radius is rejected because the loops below would run zero times and silently
		// update nothing.
		if(blockLimit<0)
			throw new IllegalArgumentException();
		// Radius 0 covers only loc itself, and only when self is set.
		if(blockLimit==0){
			if(self)
				updateLater(world, loc);
			return;
		}//up to 27 directions per block (each block having all 3 possible changes, though 0,0,0 is cut back to only 1 total update for itself, so really 26)
		// A single mutable position is reused to look at every cell; each scheduled tick keeps its own copy.
		BlockPos.MutableBlockPos pos2 = new BlockPos.MutableBlockPos();
		int x = loc.func_177958_n(), y = loc.func_177956_o(), z = loc.func_177952_p();
		// The cube holds (2*blockLimit+1)^3 cells. For example, radius 1 gives 27 cells (26 around
		// loc plus loc), and radius 2 gives 125.
		for(int xd = -blockLimit;xd<=blockLimit;xd++){//absurdly insane triple-for loop in an attempt to update everything IF WE CAN
			for(int yd = -blockLimit;yd<=blockLimit;yd++){
				for(int zd = -blockLimit;zd<=blockLimit;zd++){
					// This is false only at offset (0,0,0), so the centre cell always goes to the
					// self branch.
					if(xd!=yd||zd!=yd||zd!=0){
						pos2.func_181079_c(x+xd, y+yd, z+zd);
						IBlockState state = world.func_180495_p(pos2);
						Block block = state.func_177230_c();
						world.func_180497_b(new BlockPos(pos2), block, 0, 0);
					}else if(self){
						IBlockState state = world.func_180495_p(loc);
						Block block = state.func_177230_c();
						world.func_180497_b(loc, block, 0, 0);
					}
				}
			}
		}
	}
}
