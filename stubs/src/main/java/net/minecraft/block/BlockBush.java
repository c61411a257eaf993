// Stand-in for Minecraft 1.8.9's net.minecraft.block.BlockBush: a small plant that needs suitable ground below and breaks when it loses it
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public class BlockBush extends Block {
	protected BlockBush() {
		this(Material.plants);
	}

	protected BlockBush(Material material) {
		super(material);
		this.func_149675_a(true);
		this.func_149676_a(0.3F, 0.0F, 0.3F, 0.7F, 0.6F, 0.7F);
	}

	@Override
	public boolean func_149662_c() {
		return false;
	}

	@Override
	public boolean func_176196_c(World world, BlockPos pos) {
		return super.func_176196_c(world, pos) && this.func_149854_a(world.func_180495_p(pos.func_177977_b()).func_177230_c());
	}

	/** canPlaceBlockOn */
	protected boolean func_149854_a(Block ground) {
		return ground == Blocks.field_150349_c || ground == Blocks.field_150346_d || ground == Blocks.field_150458_ak;
	}

	/** canBlockStay */
	public boolean func_180671_f(World world, BlockPos pos, IBlockState state) {
		return this.func_149854_a(world.func_180495_p(pos.func_177977_b()).func_177230_c());
	}

	@Override
	public void onNeighborBlockChange(World world, BlockPos pos, IBlockState state, Block neighborBlock) {
		super.onNeighborBlockChange(world, pos, state, neighborBlock);
		this.checkAndDropBlock(world, pos, state);
	}

	/**
	 * Only neighbour changes reach this check here; Minecraft's BlockBush also calls it from
	 * updateTick on random ticks, which this stub does not override.
	 */
	protected void checkAndDropBlock(World world, BlockPos pos, IBlockState state) {
		if (!this.func_180671_f(world, pos, state)) {
			this.func_176226_b(world, pos, state, 0);
			world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
		}
	}

	@Override
	public AxisAlignedBB getCollisionBoundingBox(World world, BlockPos pos, IBlockState state) {
		return null;
	}
}
