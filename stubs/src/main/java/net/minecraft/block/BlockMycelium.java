// Stand-in for Minecraft 1.8.9's net.minecraft.block.BlockMycelium: ground that dies in the dark and spreads to lit dirt on random ticks
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

import zalrano.partial.hook.Hooks;

public class BlockMycelium extends Block {
	protected BlockMycelium() {
		super(Material.grass);
		this.func_149675_a(true);
		this.func_149711_c(0.6F);
	}

	@Override
	public void updateTick(final World world, final BlockPos pos, final IBlockState state, final Random rand) {
		Hooks.run(this, "net.minecraft.block.BlockMycelium", "updateTick", "(Lnet/minecraft/world/World;Lnet/minecraft/util/BlockPos;Lnet/minecraft/block/state/IBlockState;Ljava/util/Random;)V", () -> {
			if (world.field_72995_K) return null;
			BlockPos up = pos.func_177984_a();
			if (world.func_175671_l(up) < 4 && world.func_180495_p(up).func_177230_c().func_149717_k() > 2) {
				world.func_175656_a(pos, Blocks.field_150346_d.func_176223_P());
			} else if (world.func_175671_l(up) >= 9) {
				for (int i = 0; i < 4; ++i) {
					BlockPos target = pos.func_177982_a(rand.nextInt(3) - 1, rand.nextInt(5) - 3, rand.nextInt(3) - 1);
					if (world.func_180495_p(target).func_177230_c() == Blocks.field_150346_d && world.func_175671_l(target.func_177984_a()) >= 4
							&& world.func_180495_p(target.func_177984_a()).func_177230_c().func_149717_k() <= 2) {
						world.func_175656_a(target, this.func_176223_P());
					}
				}
			}
			return null;
		}, world, pos, state, rand);
	}
}
