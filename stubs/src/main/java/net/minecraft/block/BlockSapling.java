// Stand-in for Minecraft 1.8.9's net.minecraft.block.BlockSapling: a young tree that grows into a plain tree on lit random ticks
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockState;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

import zalrano.partial.hook.Hooks;

public class BlockSapling extends BlockBush {
	/**
	 * Only the growth stage is kept; Minecraft's sapling also stores a wood type in the low three
	 * metadata bits.
	 */
	public static final PropertyInteger field_176479_b = PropertyInteger.func_177719_a("stage", 0, 1);

	protected BlockSapling() {
		super();
		this.func_149676_a(0.1F, 0.0F, 0.1F, 0.9F, 0.8F, 0.9F);
	}

	@Override
	protected BlockState func_180661_e() {
		return new BlockState(this, new IProperty[] {field_176479_b});
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		return func_176223_P().func_177226_a(field_176479_b, (meta & 8) >> 3);
	}

	@Override
	public int func_176201_c(IBlockState state) {
		return ((Integer) state.func_177229_b(field_176479_b)) << 3;
	}

	@Override
	public void updateTick(final World world, final BlockPos pos, final IBlockState state, final Random rand) {
		Hooks.run(this, "net.minecraft.block.BlockSapling", "updateTick", "(Lnet/minecraft/world/World;Lnet/minecraft/util/BlockPos;Lnet/minecraft/block/state/IBlockState;Ljava/util/Random;)V", () -> {
			if (world.field_72995_K) return null;
			this.checkAndDropBlock(world, pos, state);
			// Growth also needs the stored state to be unchanged after the drop check, a test
			// Minecraft's sapling does not make.
			if (world.func_180495_p(pos) == state && world.func_175671_l(pos.func_177984_a()) >= 9 && rand.nextInt(7) == 0) {
				this.func_176478_d(world, pos, state, rand);
			}
			return null;
		}, world, pos, state, rand);
	}

	/** grow: stage 0 moves to stage 1, stage 1 becomes a tree */
	public void func_176478_d(World world, BlockPos pos, IBlockState state, Random rand) {
		if ((Integer) state.func_177229_b(field_176479_b) == 0) {
			world.func_180501_a(pos, state.func_177231_a(field_176479_b), 4);
		} else {
			this.func_176476_e(world, pos, state, rand);
		}
	}

	/** generateTree: a trunk of 4..6 logs with a leaf crown */
	public void func_176476_e(World world, BlockPos pos, IBlockState state, Random rand) {
		// Every sapling grows this one small tree, placed straight into the world, whereas
		// Minecraft picks a tree generator by wood type.
		int height = 4 + rand.nextInt(3);
		if (pos.func_177956_o() < 1 || pos.func_177956_o() + height + 1 >= 256) return;
		Block ground = world.func_180495_p(pos.func_177977_b()).func_177230_c();
		if (ground != Blocks.field_150346_d && ground != Blocks.field_150349_c) return;
		for (int dy = 0; dy <= height + 1; ++dy) {
			int radius = dy < height - 2 ? 0 : (dy >= height ? 1 : 2);
			for (int dx = -radius; dx <= radius; ++dx) {
				for (int dz = -radius; dz <= radius; ++dz) {
					BlockPos at = pos.func_177982_a(dx, dy, dz);
					if (at.equals(pos)) continue;
					Block there = world.func_180495_p(at).func_177230_c();
					if (!there.isAir(world, at) && !there.isLeaves(world, at)) return;
				}
			}
		}
		for (int dy = height - 3; dy <= height; ++dy) {
			int radius = dy >= height - 1 ? 1 : 2;
			for (int dx = -radius; dx <= radius; ++dx) {
				for (int dz = -radius; dz <= radius; ++dz) {
					// corners of the crown are left out on its top layer and at random below
					if (Math.abs(dx) == radius && Math.abs(dz) == radius && (dy == height || rand.nextInt(2) == 0)) continue;
					BlockPos at = pos.func_177982_a(dx, dy, dz);
					if (world.func_180495_p(at).func_177230_c().isAir(world, at)) {
						world.func_180501_a(at, Blocks.field_150362_t.func_176223_P(), 2);
					}
				}
			}
		}
		for (int dy = 0; dy < height; ++dy) {
			world.func_180501_a(pos.func_177981_b(dy), Blocks.field_150364_r.func_176223_P(), 2);
		}
		world.func_180501_a(pos.func_177977_b(), Blocks.field_150346_d.func_176223_P(), 2);
	}
}
