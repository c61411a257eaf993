// Stand-in for Minecraft 1.8.9's net.minecraft.block.BlockCocoa: a cocoa pod on the side of a log that ages 0..2 and drops off when the log is gone
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockState;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

import zalrano.partial.hook.Hooks;

public class BlockCocoa extends Block {
	public static final PropertyInteger field_176501_a = PropertyInteger.func_177719_a("age", 0, 2);

	protected BlockCocoa() {
		super(Material.plants);
		this.func_149675_a(true);
	}

	@Override
	protected BlockState func_180661_e() {
		return new BlockState(this, new IProperty[] {field_176501_a});
	}

	@Override
	public boolean func_149662_c() {
		return false;
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		// Only the age bits (meta >> 2) are read. This stub has no facing, while vanilla also
		// keeps the pod's horizontal facing in the low two bits.
		return func_176223_P().func_177226_a(field_176501_a, Math.min(2, (meta & 15) >> 2));
	}

	@Override
	public int func_176201_c(IBlockState state) {
		return ((Integer) state.func_177229_b(field_176501_a)) << 2;
	}

	/** canBlockStay: a pod hangs on the side of a log */
	public boolean func_176499_e(World world, BlockPos pos, IBlockState state) {
		// Any log on any of the four sides holds the pod here. Vanilla checks only the one block
		// the pod faces, and that block must be a jungle log.
		for (EnumFacing side : EnumFacing.HORIZONTALS) {
			if (world.func_180495_p(pos.func_177972_a(side)).func_177230_c() == Blocks.field_150364_r) return true;
		}
		return false;
	}

	@Override
	public void onNeighborBlockChange(World world, BlockPos pos, IBlockState state, Block neighborBlock) {
		if (!this.func_176499_e(world, pos, state)) this.dropBlock(world, pos, state);
	}

	private void dropBlock(World world, BlockPos pos, IBlockState state) {
		world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
		this.func_176226_b(world, pos, state, 0);
	}

	@Override
	public void updateTick(final World world, final BlockPos pos, final IBlockState state, final Random rand) {
		Hooks.run(this, "net.minecraft.block.BlockCocoa", "updateTick", "(Lnet/minecraft/world/World;Lnet/minecraft/util/BlockPos;Lnet/minecraft/block/state/IBlockState;Ljava/util/Random;)V", () -> {
			if (!this.func_176499_e(world, pos, state)) {
				this.dropBlock(world, pos, state);
			} else if (rand.nextInt(5) == 0) {
				int age = (Integer) state.func_177229_b(field_176501_a);
				if (age < 2) world.func_180501_a(pos, state.func_177226_a(field_176501_a, age + 1), 2);
			}
			return null;
		}, world, pos, state, rand);
	}
}
