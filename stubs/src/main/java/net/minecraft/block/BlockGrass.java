// Stand-in for Minecraft 1.8.9's net.minecraft.block.BlockGrass: grass that dies in the dark and spreads to lit dirt nearby on random ticks
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

import zalrano.partial.hook.Hooks;

public class BlockGrass extends Block {
	protected BlockGrass() {
		super(Material.grass);
		this.func_149675_a(true);
		this.func_149711_c(0.6F);
	}

	@Override
	public void updateTick(final World world, final BlockPos pos, final IBlockState state, final Random rand) {
		Hooks.run(this, "net.minecraft.block.BlockGrass", "updateTick", "(Lnet/minecraft/world/World;Lnet/minecraft/util/BlockPos;Lnet/minecraft/block/state/IBlockState;Ljava/util/Random;)V", () -> {
			spread(world, pos, rand, Blocks.field_150349_c.func_176223_P());
			return null;
		}, world, pos, state, rand);
	}

	/** Turns lit dirt around a lit block into spreadState, or the block into dirt when covered. */
	static void spread(World world, BlockPos pos, Random rand, IBlockState spreadState) {
		if (world.field_72995_K) return;
		BlockPos up = pos.func_177984_a();
		if (world.func_175671_l(up) < 4 && world.func_180495_p(up).func_177230_c().func_149717_k() > 2) {
			world.func_175656_a(pos, Blocks.field_150346_d.func_176223_P());
		} else if (world.func_175671_l(up) >= 9) {
			for (int i = 0; i < 4; ++i) {
				BlockPos target = pos.func_177982_a(rand.nextInt(3) - 1, rand.nextInt(5) - 3, rand.nextInt(3) - 1);
				IBlockState above = world.func_180495_p(target.func_177984_a());
				if (world.func_180495_p(target).func_177230_c() == Blocks.field_150346_d && world.func_175671_l(target.func_177984_a()) >= 4 && above.func_177230_c().func_149717_k() <= 2) {
					world.func_175656_a(target, spreadState);
				}
			}
		}
	}
}
