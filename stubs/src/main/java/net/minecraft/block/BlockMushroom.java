// Stand-in for Minecraft 1.8.9's net.minecraft.block.BlockMushroom: a mushroom that needs dim light and now and then spreads nearby
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

import zalrano.partial.hook.Hooks;

public class BlockMushroom extends BlockBush {
	protected BlockMushroom() {
		super();
		this.func_149676_a(0.3F, 0.0F, 0.3F, 0.7F, 0.4F, 0.7F);
	}

	@Override
	protected boolean func_149854_a(Block ground) {
		return ground.func_149730_j();
	}

	@Override
	public boolean func_176196_c(World world, BlockPos pos) {
		return world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos) && this.func_180671_f(world, pos, this.func_176223_P());
	}

	@Override
	public boolean func_180671_f(World world, BlockPos pos, IBlockState state) {
		if (pos.func_177956_o() < 0 || pos.func_177956_o() >= 256) return false;
		Block below = world.func_180495_p(pos.func_177977_b()).func_177230_c();
		// Mycelium holds the mushroom in any light. Vanilla also accepts podzol regardless of
		// light, whereas here podzol counts as plain ground and needs light below 13.
		return below == Blocks.field_150391_bh || (world.func_175671_l(pos) < 13 && this.func_149854_a(below));
	}

	@Override
	public void updateTick(final World world, final BlockPos pos, final IBlockState state, final Random rand) {
		Hooks.run(this, "net.minecraft.block.BlockMushroom", "updateTick", "(Lnet/minecraft/world/World;Lnet/minecraft/util/BlockPos;Lnet/minecraft/block/state/IBlockState;Ljava/util/Random;)V", () -> {
			if (rand.nextInt(25) != 0) return null;
			int allowed = 5;
			for (int dx = -4; dx <= 4; ++dx) {
				for (int dy = -1; dy <= 1; ++dy) {
					for (int dz = -4; dz <= 4; ++dz) {
						if (world.func_180495_p(pos.func_177982_a(dx, dy, dz)).func_177230_c() == this && --allowed <= 0) return null;
					}
				}
			}
			BlockPos from = pos;
			BlockPos next = from.func_177982_a(rand.nextInt(3) - 1, rand.nextInt(2) - rand.nextInt(2), rand.nextInt(3) - 1);
			for (int hop = 0; hop < 4; ++hop) {
				if (world.func_175623_d(next) && this.func_180671_f(world, next, this.func_176223_P())) from = next;
				next = from.func_177982_a(rand.nextInt(3) - 1, rand.nextInt(2) - rand.nextInt(2), rand.nextInt(3) - 1);
			}
			if (world.func_175623_d(next) && this.func_180671_f(world, next, this.func_176223_P())) {
				world.func_180501_a(next, this.func_176223_P(), 2);
			}
			return null;
		}, world, pos, state, rand);
	}
}
