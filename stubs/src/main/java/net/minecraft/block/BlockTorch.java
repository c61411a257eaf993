// Stand-in for Minecraft 1.8.9's net.minecraft.block.BlockTorch: a light source standing on a solid block (no facing kept)
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public class BlockTorch extends Block {
	protected BlockTorch() {
		super(Material.circuits);
		this.func_149676_a(0.4F, 0.0F, 0.4F, 0.6F, 0.6F, 0.6F);
	}

	@Override
	public boolean func_149662_c() {
		return false;
	}

	@Override
	public boolean func_176196_c(World world, BlockPos pos) {
		// Needs an opaque block below; Minecraft's torch may also hang on walls or stand on fences
		// and glass.
		return super.func_176196_c(world, pos) && world.func_180495_p(pos.func_177977_b()).func_177230_c().func_149662_c();
	}

	@Override
	public AxisAlignedBB getCollisionBoundingBox(World world, BlockPos pos, IBlockState state) {
		return null;
	}
}
