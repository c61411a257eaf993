// Stand-in for Minecraft 1.8.9's net.minecraft.block.BlockSnowBlock: a full snow block that melts in strong block light
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockPos;
import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.World;

public class BlockSnowBlock extends Block {
	protected BlockSnowBlock() {
		super(Material.craftedSnow);
		this.func_149675_a(true);
		this.func_149711_c(0.2F);
	}

	@Override
	public void updateTick(World world, BlockPos pos, IBlockState state, Random rand) {
		if (world.func_175642_b(EnumSkyBlock.BLOCK, pos) > 11) {
			this.func_176226_b(world, pos, state, 0);
			world.func_175698_g(pos);
		}
	}
}
