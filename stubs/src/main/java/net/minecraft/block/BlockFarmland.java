// Stand-in for Minecraft 1.8.9's net.minecraft.block.BlockFarmland: tilled soil whose MOISTURE is kept up by water within four blocks or rain
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockState;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public class BlockFarmland extends Block {
	public static final PropertyInteger field_176531_a = PropertyInteger.func_177719_a("moisture", 0, 7);

	protected BlockFarmland() {
		super(Material.ground);
		this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 0.9375F, 1.0F);
		this.func_149675_a(true);
		this.func_149713_g(255);
		this.func_149711_c(0.6F);
	}

	@Override
	protected BlockState func_180661_e() {
		return new BlockState(this, new IProperty[] {field_176531_a});
	}

	@Override
	public boolean func_149662_c() {
		return false;
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		return func_176223_P().func_177226_a(field_176531_a, meta & 7);
	}

	@Override
	public int func_176201_c(IBlockState state) {
		return (Integer) state.func_177229_b(field_176531_a);
	}

	@Override
	public void updateTick(World world, BlockPos pos, IBlockState state, Random rand) {
		int moisture = (Integer) state.func_177229_b(field_176531_a);
		if (!this.hasWater(world, pos) && !world.func_175727_C(pos.func_177984_a())) {
			if (moisture > 0) {
				world.func_180501_a(pos, state.func_177226_a(field_176531_a, moisture - 1), 2);
			} else if (!(world.func_180495_p(pos.func_177984_a()).func_177230_c() instanceof BlockCrops)
					&& !(world.func_180495_p(pos.func_177984_a()).func_177230_c() instanceof BlockStem)) {
				world.func_175656_a(pos, Blocks.field_150346_d.func_176223_P());
			}
		} else if (moisture < 7) {
			world.func_180501_a(pos, state.func_177226_a(field_176531_a, 7), 2);
		}
	}

	@Override
	public void func_176224_k(World world, BlockPos pos) {
	}

	@Override
	public void onNeighborBlockChange(World world, BlockPos pos, IBlockState state, Block neighborBlock) {
		if (world.func_180495_p(pos.func_177984_a()).func_177230_c().func_149688_o().func_76220_a()) {
			world.func_175656_a(pos, Blocks.field_150346_d.func_176223_P());
		}
	}

	private boolean hasWater(World world, BlockPos pos) {
		for (int dx = -4; dx <= 4; dx++)
			for (int dy = 0; dy <= 1; dy++)
				for (int dz = -4; dz <= 4; dz++)
					if (world.func_180495_p(pos.func_177982_a(dx, dy, dz)).func_177230_c().func_149688_o() == Material.water) return true;
		return false;
	}
}
