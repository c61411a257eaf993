// Stand-in for Minecraft 1.8.9's net.minecraft.block.BlockMycelium: ground that dies in the dark and spreads to lit dirt on random ticks
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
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
			BlockGrass.spread(world, pos, rand, BlockMycelium.this.func_176223_P());
			return null;
		}, world, pos, state, rand);
	}
}
