// Stand-in for Minecraft 1.8.9's net.minecraft.block.BlockFire: fire that ages on scheduled ticks, burns out and is put out by rain; it does not spread
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockState;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public class BlockFire extends Block {
	public static final PropertyInteger field_176543_a = PropertyInteger.func_177719_a("age", 0, 15);

	protected BlockFire() {
		super(Material.fire);
		this.func_149675_a(true);
		this.func_149715_a(1.0F);
	}

	@Override
	protected BlockState func_180661_e() {
		return new BlockState(this, new IProperty[] {field_176543_a});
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
		return func_176223_P().func_177226_a(field_176543_a, meta & 15);
	}

	@Override
	public int func_176201_c(IBlockState state) {
		return (Integer) state.func_177229_b(field_176543_a);
	}

	@Override
	public int func_149738_a(World world) {
		return 30;
	}

	@Override
	public boolean func_176196_c(World world, BlockPos pos) {
		return world.func_180495_p(pos.func_177977_b()).func_177230_c().func_149662_c();
	}

	@Override
	public void func_176213_c(World world, BlockPos pos, IBlockState state) {
		if (!this.func_176196_c(world, pos)) world.func_175698_g(pos);
		else world.func_175684_a(pos, this, this.func_149738_a(world) + world.field_73012_v.nextInt(10));
	}

	@Override
	public void onNeighborBlockChange(World world, BlockPos pos, IBlockState state, Block neighborBlock) {
		if (!this.func_176196_c(world, pos)) world.func_175698_g(pos);
	}

	@Override
	public void updateTick(World world, BlockPos pos, IBlockState state, Random rand) {
		if (!this.func_176196_c(world, pos)) {
			world.func_175698_g(pos);
			return;
		}
		if (world.func_175727_C(pos)) {
			world.func_175698_g(pos);
			return;
		}
		int age = (Integer) state.func_177229_b(field_176543_a);
		// Every fire that reaches age 15 goes out here. Vanilla puts out fire with no burnable
		// neighbour once its age passes 3. Otherwise, at 15, it does so only with a one-in-four
		// chance when the block below cannot burn.
		if (age >= 15) {
			world.func_175698_g(pos);
			return;
		}
		// Age climbs by 1 or 2 per tick here, since 1 + nextInt(3)/2 gives 1, 1 or 2. Vanilla adds
		// only nextInt(3)/2, which is 0 or 1.
		world.func_180501_a(pos, state.func_177226_a(field_176543_a, Math.min(15, age + 1 + rand.nextInt(3) / 2)), 4);
		world.func_175684_a(pos, this, this.func_149738_a(world) + rand.nextInt(10));
	}

	@Override
	public AxisAlignedBB getCollisionBoundingBox(World world, BlockPos pos, IBlockState state) {
		return null;
	}
}
