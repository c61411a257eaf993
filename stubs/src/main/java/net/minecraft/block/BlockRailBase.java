// Stand-in for Minecraft 1.8.9's net.minecraft.block.BlockRailBase: a rail
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

import zalrano.partial.hook.Hooks;

public abstract class BlockRailBase extends Block {
	protected BlockRailBase() {
		super(Material.circuits);
		this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
		this.func_149711_c(0.7F);
	}

	@Override
	public boolean func_149662_c() {
		return false;
	}

	@Override
	public boolean func_176196_c(World world, BlockPos pos) {
		// Accepts only an opaque block below, where Minecraft asks whether the block below has a
		// solid top surface.
		return super.func_176196_c(world, pos) && world.func_180495_p(pos.func_177977_b()).func_177230_c().func_149662_c();
	}

	@Override
	public AxisAlignedBB getCollisionBoundingBox(final World world, final BlockPos pos, final IBlockState state) {
		return Hooks.run(this, "net.minecraft.block.BlockRailBase", "getCollisionBoundingBox", "(Lnet/minecraft/world/World;Lnet/minecraft/util/BlockPos;Lnet/minecraft/block/state/IBlockState;)Lnet/minecraft/util/AxisAlignedBB;", () -> {
			return (AxisAlignedBB) null;
		}, world, pos, state);
	}
}
