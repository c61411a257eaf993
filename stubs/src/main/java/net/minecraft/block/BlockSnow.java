// Stand-in for Minecraft 1.8.9's net.minecraft.block.BlockSnow: a snow layer that needs solid ground
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockState;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.World;

import zalrano.partial.hook.Hooks;

public class BlockSnow extends Block {
	/** LAYERS */
	public static final PropertyInteger field_176315_a = PropertyInteger.func_177719_a("layers", 1, 8);

	protected BlockSnow() {
		super(Material.snow);
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_176315_a, 1));
		this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
		this.func_149675_a(true);
		this.func_149713_g(0);
		this.func_149711_c(0.1F);
	}

	@Override
	protected BlockState func_180661_e() {
		return new BlockState(this, new IProperty[] {field_176315_a});
	}

	@Override
	public boolean func_149662_c() {
		return false;
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		return func_176223_P().func_177226_a(field_176315_a, (meta & 7) + 1);
	}

	@Override
	public int func_176201_c(IBlockState state) {
		return (Integer) state.func_177229_b(field_176315_a) - 1;
	}

	@Override
	public boolean func_176200_f(World world, BlockPos pos) {
		IBlockState state = world.func_180495_p(pos);
		// Any block other than snow counts as replaceable here; Minecraft reads the layer count of
		// whatever stands at pos, so a block without that property makes it throw.
		return state.func_177230_c() != this || (Integer) state.func_177229_b(field_176315_a) == 1;
	}

	@Override
	public AxisAlignedBB getCollisionBoundingBox(World world, BlockPos pos, IBlockState state) {
		int layers = (Integer) state.func_177229_b(field_176315_a) - 1;
		return new AxisAlignedBB(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(),
				pos.func_177958_n() + 1.0D, pos.func_177956_o() + layers * 0.125D, pos.func_177952_p() + 1.0D);
	}

	/** canPlaceBlockAt: not on ice or packed ice; on leaves, a full snow layer, or solid opaque ground */
	@Override
	public boolean func_176196_c(final World world, final BlockPos pos) {
		return Hooks.run(this, "net.minecraft.block.BlockSnow", "canPlaceBlockAt", "(Lnet/minecraft/world/World;Lnet/minecraft/util/BlockPos;)Z", () -> {
			IBlockState below = world.func_180495_p(pos.func_177977_b());
			Block block = below.func_177230_c();
			if (block == Blocks.field_150432_aD || block == Blocks.field_150403_cj) return false;
			if (block.isLeaves(world, pos.func_177977_b())) return true;
			if (block == this && (Integer) below.func_177229_b(field_176315_a) >= 7) return true;
			return block.func_149662_c() && block.func_149688_o().func_76230_c();
		}, world, pos);
	}

	@Override
	public void onNeighborBlockChange(final World world, final BlockPos pos, final IBlockState state, final Block neighborBlock) {
		Hooks.run(this, "net.minecraft.block.BlockSnow", "onNeighborBlockChange", "(Lnet/minecraft/world/World;Lnet/minecraft/util/BlockPos;Lnet/minecraft/block/state/IBlockState;Lnet/minecraft/block/Block;)V", () -> {
			this.checkAndDropBlock(world, pos, state);
			return null;
		}, world, pos, state, neighborBlock);
	}

	/** Removes the layer when it can no longer stay; true when it stays. */
	protected boolean checkAndDropBlock(final World world, final BlockPos pos, final IBlockState state) {
		return Hooks.run(this, "net.minecraft.block.BlockSnow", "checkAndDropBlock", "(Lnet/minecraft/world/World;Lnet/minecraft/util/BlockPos;Lnet/minecraft/block/state/IBlockState;)Z", () -> {
			if (!this.func_176196_c(world, pos)) {
				this.func_176226_b(world, pos, state, 0);
				world.func_175698_g(pos);
				return false;
			}
			return true;
		}, world, pos, state);
	}

	@Override
	public void updateTick(final World world, final BlockPos pos, final IBlockState state, final Random rand) {
		Hooks.run(this, "net.minecraft.block.BlockSnow", "updateTick", "(Lnet/minecraft/world/World;Lnet/minecraft/util/BlockPos;Lnet/minecraft/block/state/IBlockState;Ljava/util/Random;)V", () -> {
			if (world.func_175642_b(EnumSkyBlock.BLOCK, pos) > 11) {
				this.func_176226_b(world, pos, world.func_180495_p(pos), 0);
				world.func_175698_g(pos);
			}
			return null;
		}, world, pos, state, rand);
	}
}
