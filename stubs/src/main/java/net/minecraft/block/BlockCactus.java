// Stand-in for Minecraft 1.8.9's net.minecraft.block.BlockCactus: a cactus on sand that grows up to three high, one block each time its AGE passes 15
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockState;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

import zalrano.partial.hook.Hooks;

public class BlockCactus extends Block {
	public static final PropertyInteger field_176587_a = PropertyInteger.func_177719_a("age", 0, 15);

	protected BlockCactus() {
		super(Material.cactus);
		this.func_149675_a(true);
		this.func_149676_a(0.0625F, 0.0F, 0.0625F, 0.9375F, 1.0F, 0.9375F);
	}

	@Override
	protected BlockState func_180661_e() {
		return new BlockState(this, new IProperty[] {field_176587_a});
	}

	@Override
	public boolean func_149662_c() {
		return false;
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		return func_176223_P().func_177226_a(field_176587_a, meta & 15);
	}

	@Override
	public int func_176201_c(IBlockState state) {
		return (Integer) state.func_177229_b(field_176587_a);
	}

	@Override
	public boolean func_176196_c(World world, BlockPos pos) {
		// Placement here needs the spot to be air, whereas vanilla's Block.canPlaceBlockAt accepts
		// any block with a replaceable material, such as tall grass or water, before the same
		// canBlockStay test.
		return world.func_175623_d(pos) && this.canBlockStay(world, pos);
	}

	private boolean canBlockStay(World world, BlockPos pos) {
		for (EnumFacing f : EnumFacing.HORIZONTALS) {
			if (world.func_180495_p(pos.func_177972_a(f)).func_177230_c().func_149688_o().func_76220_a()) return false;
		}
		Block below = world.func_180495_p(pos.func_177977_b()).func_177230_c();
		return below == this || below == Blocks.field_150354_m;
	}

	@Override
	public void onNeighborBlockChange(World world, BlockPos pos, IBlockState state, Block neighborBlock) {
		// The cactus is removed without dropping an item, unlike vanilla, which destroys it with
		// drops when it can no longer stay.
		if (!this.canBlockStay(world, pos)) world.func_175698_g(pos);
	}

	@Override
	public void updateTick(final World world, final BlockPos pos, final IBlockState state, final Random rand) {
		Hooks.run(this, "net.minecraft.block.BlockCactus", "updateTick", "(Lnet/minecraft/world/World;Lnet/minecraft/util/BlockPos;Lnet/minecraft/block/state/IBlockState;Ljava/util/Random;)V", () -> {
			BlockPos up = pos.func_177984_a();
			if (!world.func_175623_d(up)) return null;
			int height = 1;
			while (world.func_180495_p(pos.func_177979_c(height)).func_177230_c() == this) ++height;
			if (height < 3) {
				int age = (Integer) state.func_177229_b(field_176587_a);
				if (age == 15) {
					world.func_175656_a(up, this.func_176223_P());
					world.func_180501_a(pos, state.func_177226_a(field_176587_a, 0), 4);
					this.onNeighborBlockChange(world, up, this.func_176223_P(), this);
				} else {
					world.func_180501_a(pos, state.func_177226_a(field_176587_a, age + 1), 4);
				}
			}
			return null;
		}, world, pos, state, rand);
	}
}
