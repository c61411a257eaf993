// Stand-in for Minecraft 1.8.9's net.minecraft.block.BlockIce: slippery ice that melts to water in strong block light
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;
import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.World;

import zalrano.partial.hook.Hooks;

public class BlockIce extends BlockBreakable {
	public BlockIce() {
		super(Material.ice, false);
		this.field_149765_K = 0.98F;
		this.func_149675_a(true);
		this.func_149713_g(3);
		this.func_149711_c(0.5F);
	}

	@Override
	public void updateTick(final World world, final BlockPos pos, final IBlockState state, final Random rand) {
		Hooks.run(this, "net.minecraft.block.BlockIce", "updateTick", "(Lnet/minecraft/world/World;Lnet/minecraft/util/BlockPos;Lnet/minecraft/block/state/IBlockState;Ljava/util/Random;)V", () -> {
			if (world.func_175642_b(EnumSkyBlock.BLOCK, pos) > 11 - this.func_149717_k()) {
				if (world.field_73011_w.func_177500_n()) {
					world.func_175698_g(pos);
				} else {
					this.func_176226_b(world, pos, world.func_180495_p(pos), 0);
					world.func_175656_a(pos, Blocks.field_150355_j.func_176223_P());
				}
			}
			return null;
		}, world, pos, state, rand);
	}
}
