// Stand-in for Minecraft 1.8.9's net.minecraft.block.BlockReed: sugar cane next to water that grows up to three high
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockState;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

import zalrano.partial.hook.Hooks;

public class BlockReed extends Block {
	public static final PropertyInteger field_176355_a = PropertyInteger.func_177719_a("age", 0, 15);

	/**
	 * No bounds are set here, unlike Minecraft, whose sugar cane narrows its box to 0.125..0.875
	 * across.
	 */
	protected BlockReed() {
		super(Material.plants);
		this.func_149675_a(true);
	}

	@Override
	protected BlockState func_180661_e() {
		return new BlockState(this, new IProperty[] {field_176355_a});
	}

	@Override
	public boolean func_149662_c() {
		return false;
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		// Masks the metadata to four bits, where Minecraft passes it straight to the age property,
		// so values above 15 throw there.
		return func_176223_P().func_177226_a(field_176355_a, meta & 15);
	}

	@Override
	public int func_176201_c(IBlockState state) {
		return (Integer) state.func_177229_b(field_176355_a);
	}

	@Override
	public boolean func_176196_c(World world, BlockPos pos) {
		Block below = world.func_180495_p(pos.func_177977_b()).func_177230_c();
		if (below == this) return true;
		if (below != Blocks.field_150349_c && below != Blocks.field_150346_d && below != Blocks.field_150354_m) return false;
		for (EnumFacing f : EnumFacing.HORIZONTALS) {
			if (world.func_180495_p(pos.func_177977_b().func_177972_a(f)).func_177230_c().func_149688_o() == Material.water) return true;
		}
		return false;
	}

	@Override
	public void onNeighborBlockChange(World world, BlockPos pos, IBlockState state, Block neighborBlock) {
		this.func_176353_e(world, pos, state);
	}

	/** checkForDrop: a cane that can no longer stay is removed */
	protected final boolean func_176353_e(World world, BlockPos pos, IBlockState state) {
		if (this.func_176354_d(world, pos)) return true;
		this.func_176226_b(world, pos, state, 0);
		world.func_175698_g(pos);
		return false;
	}

	/** canBlockStay */
	public boolean func_176354_d(World world, BlockPos pos) {
		return this.func_176196_c(world, pos);
	}

	@Override
	public void updateTick(final World world, final BlockPos pos, final IBlockState state, final Random rand) {
		Hooks.run(this, "net.minecraft.block.BlockReed", "updateTick", "(Lnet/minecraft/world/World;Lnet/minecraft/util/BlockPos;Lnet/minecraft/block/state/IBlockState;Ljava/util/Random;)V", () -> {
			if (world.func_180495_p(pos.func_177977_b()).func_177230_c() != this && !this.func_176353_e(world, pos, state)) return null;
			BlockPos up = pos.func_177984_a();
			if (!world.func_175623_d(up)) return null;
			int height = 1;
			while (world.func_180495_p(pos.func_177979_c(height)).func_177230_c() == this) ++height;
			if (height < 3) {
				int age = (Integer) state.func_177229_b(field_176355_a);
				if (age == 15) {
					world.func_175656_a(up, this.func_176223_P());
					world.func_180501_a(pos, state.func_177226_a(field_176355_a, 0), 4);
				} else {
					world.func_180501_a(pos, state.func_177226_a(field_176355_a, age + 1), 4);
				}
			}
			return null;
		}, world, pos, state, rand);
	}

	@Override
	public AxisAlignedBB getCollisionBoundingBox(World world, BlockPos pos, IBlockState state) {
		return null;
	}
}
