// Stand-in for Minecraft 1.8.9's net.minecraft.block.BlockLiquid: water or lava with a LEVEL (0 = source); flowing is not simulated
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockState;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public abstract class BlockLiquid extends Block {
	public static final PropertyInteger field_176367_b = PropertyInteger.func_177719_a("level", 0, 15);

	protected BlockLiquid(Material material) {
		super(material);
		// Minecraft's BlockLiquid constructor also turns on random ticks; this stub leaves that
		// setting untouched.
		this.func_149713_g(material == Material.water ? 3 : 0);
	}

	@Override
	protected BlockState func_180661_e() {
		return new BlockState(this, new IProperty[] {field_176367_b});
	}

	@Override
	public boolean func_149662_c() {
		return false;
	}

	@Override
	public boolean func_149703_v() {
		return false;
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		return func_176223_P().func_177226_a(field_176367_b, meta & 15);
	}

	@Override
	public int func_176201_c(IBlockState state) {
		return (Integer) state.func_177229_b(field_176367_b);
	}

	@Override
	public AxisAlignedBB getCollisionBoundingBox(World world, BlockPos pos, IBlockState state) {
		return null;
	}
}
